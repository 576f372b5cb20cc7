/*
 * Plays a live stream whose address arrives as the "url" intent extra in one of three
 * comma-separated forms. setMatchDataAndPlay plays a bare URL directly, or plays "stream,referer"
 * with that Referer header. For a three-part value it saves the referer and starts
 * getMatchLinkFromFriends, which fetches the page and pulls an .m3u8 address from its Clappr
 * player script. That task rebuilds a two-part string and feeds it back into setMatchDataAndPlay
 * on the main thread.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.potyvideo.library.AndExoPlayerView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PlayerActivity extends AppCompatActivity {

    /**
     * Assigned before the background task starts and read by it both for the page request and for
     * the string it builds.
     */
    public String matchUrlReferer;
    AndExoPlayerView matchPlayer;
    Toolbar toolbar;
    public ProgressBar loadMatchProgress;
    String matchUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        matchUrl = getIntent().getStringExtra("url");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loadMatchProgress = findViewById(R.id.loadMatchProgress);

        matchPlayer = findViewById(R.id.matchPlayer);
        // Only an empty extra shows the no-match toast. A missing extra gives null, which passes
        // this check and then fails inside setMatchDataAndPlay, where the catch only prints it.
        if ("".equals(matchUrl)) {
            matchPlayer.setVisibility(View.GONE);
            Toast.makeText(this, "There's no live match at the moment, try back later!", Toast.LENGTH_SHORT).show();
        } else {
            setMatchDataAndPlay(matchUrl);
        }
    }


    public void setMatchDataAndPlay(String url) {
        try {
            // Parts are counted after splitting on every comma, so the address itself must contain
            // none; "a.m3u8,r" gives two parts and plays a.m3u8 with Referer r.
            if (url.split(",").length == 2) {
                HashMap<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", url.split(",")[1]);
                matchPlayer.setSource(url.split(",")[0], extraHeaders);
                matchPlayer.setVisibility(View.VISIBLE);
            } else if (url.split(",").length == 3) {
                matchUrlReferer = url.split(",")[1];
                loadMatchProgress.setVisibility(View.VISIBLE);
                // The third part is not read; its presence only selects this path.
                new getMatchLinkFromFriends().execute(url.split(",")[0]);
            } else {
                matchPlayer.setSource(url);
                matchPlayer.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private class getMatchLinkFromFriends extends AsyncTask<String, Void, Void> {
        String tempUrl = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                Connection connection = Jsoup.connect(strings[0]);
                connection.referrer(matchUrlReferer);
                // The page is fetched with the saved referer, and script elements are scanned in
                // order; the first whose text contains the Clappr constructor is kept.
                Elements elements = connection.get().getElementsByTag("script");
                Element script = null;
                for (int i = 0; i < elements.size(); i++) {
                    Element myelement = elements.get(i);
                    if (script != null) {
                        break;
                    }
                    if (myelement.html().contains("player = new Clappr.Player")) {
                        script = myelement;
                    }
                }

                if (script != null) {
                    // Unescaped dots match any character and, without DOTALL, do not cross
                    // newlines, so find returns the whole first line containing "m3u8". The
                    // replaces below strip the surrounding JavaScript, e.g. source: "a/b.m3u8",
                    // becomes a/b.m3u8 after the trim.
                    Pattern pattern = Pattern.compile(".*.m3u8.*");
                    Matcher matcher = pattern.matcher(script.toString());
                    if (matcher.find()) {
                        tempUrl = matcher.group();
                        tempUrl = tempUrl.replace("\"", "");
                    }
                    if (tempUrl.contains("source: ")) {
                        tempUrl = tempUrl.replace("source: ", "");
                    }
                    if (tempUrl.contains("source:")) {
                        tempUrl = tempUrl.replace("source:", "");
                    }
                    if (tempUrl.contains("sourceUrl: ")) {
                        tempUrl = tempUrl.replace("sourceUrl: ", "");
                    }
                    if (tempUrl.contains("sourceUrl:")) {
                        tempUrl = tempUrl.replace("sourceUrl:", "");
                    }
                    if (tempUrl.contains("player.load({")) {
                        tempUrl = tempUrl.replace("player.load({", "");
                    }
                    // Commas are removed because the result is joined to the referer with a comma
                    // and split again; a comma left in would change the part count.
                    if (tempUrl.contains(",")) {
                        tempUrl = tempUrl.replace(",", "");
                    }
                    if (tempUrl.contains("'")) {
                        tempUrl = tempUrl.replace("'", "");
                    }
                }

                // Runs even when no script or match was found, giving only a comma plus the
                // referer, which the .m3u8 check in onPostExecute rejects.
                tempUrl = tempUrl.trim() + "," + matchUrlReferer;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            loadMatchProgress.setVisibility(View.GONE);
            // Runs on the main thread, so the player and toast can be touched here. A failed fetch
            // also ends at the toast, since tempUrl then lacks ".m3u8".
            if (tempUrl != null && tempUrl.contains(".m3u8")) {
                setMatchDataAndPlay(tempUrl);
            } else {
                Toast.makeText(PlayerActivity.this, "This link is temporarily down! try other links!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
