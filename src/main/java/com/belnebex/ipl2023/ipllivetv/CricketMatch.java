/*
 * Lists the cricket matches now in progress in a one-column RecyclerView, with two banner ads
 * loaded on creation. onCreate fetches fixtures once and schedules a repeating 20-second poll on a
 * Handler created on the main thread. Each response refills the shared list and sets a new
 * adapter, or shows the no-live-match panel when the list is empty. onDestroy removes the pending
 * poll so the loop ends with the activity.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CricketMatch extends AppCompatActivity {
    LinearLayout noLiveMatch;
    ProgressBar mypb;
    RecyclerView rv_match;
    Toolbar toolbar;
    Handler handler;
    /**
     * Backing list handed to each new adapter. It is cleared and refilled on every parsed
     * response.
     */
    public ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_match);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AdmobAds.loadBanner(this, findViewById(R.id.linerBanner));
        AdmobAds.loadNativeBanner(this, findViewById(R.id.linerNativeBanner));
        rv_match = findViewById(R.id.rv_match);
        mypb = findViewById(R.id.mypb);
        noLiveMatch = findViewById(R.id.noLiveMatch);
        // Refresh live matches every 20 seconds
        handler = new Handler();
        // The first poll fires 20 s after creation because getLiveData is also called directly
        // below. The runnable re-posts itself on each run to keep the loop going.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLiveData();
                handler.postDelayed(this, 20000L);
            }
        }, 20000L);
        rv_match.setLayoutManager(new GridLayoutManager(this, 1));
        getLiveData();
        rv_match.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    return;
                }
                recyclerView.getChildAt(0).getTop();
            }
        });
    }

    /**
     * Asks for 0 completed, 20 in-progress and 0 upcoming fixtures and fills the list from the
     * in-progress part. The spinner is shown while each request runs.
     */
    public void getLiveData() {
        mypb.setVisibility(View.VISIBLE);
        APIClient.getClient().create(APIService.class).getCategories(0, 20, 0).enqueue(new Callback<MatchesModel>() {
            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                // On a network failure the list is hidden, and noLiveMatch keeps its previous
                // visibility.
                mypb.setVisibility(View.GONE);
                rv_match.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                // A null body or a missing in-progress list throws inside this try. The exception
                // is printed, and visibility stays as it was apart from the spinner.
                try {
                    ArrayList<MatchesModel.Datas> inprogressList = response.body().getInProgressFixtures();
                    arrayList.clear();
                    for (int i = 0; i < inprogressList.size(); i++) {
                        arrayList.add(inprogressList.get(i));
                    }
                    // The whole response is turned into JSON and passed to the adapter along with
                    // the list.
                    String json = new Gson().toJson(response.body());
                    if (arrayList.size() == 0) {
                        noLiveMatch.setVisibility(View.VISIBLE);
                        rv_match.setVisibility(View.GONE);
                    } else {
                        noLiveMatch.setVisibility(View.GONE);
                        rv_match.setVisibility(View.VISIBLE);
                        // A new adapter is set on every poll instead of updating the existing one.
                        rv_match.setAdapter(new MatchAdapter(CricketMatch.this, CricketMatch.this, arrayList, json, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the spinner hides whether or not parsing succeeded.
                mypb.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the 20 s polling loop, so a closed or rotated screen no longer polls.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
