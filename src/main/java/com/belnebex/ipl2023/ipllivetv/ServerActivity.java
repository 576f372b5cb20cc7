/*
 * Shows six stream links under a medium-rectangle banner; a tap puts that link's string in the
 * "url" extra of a PlayerActivity intent and gives the intent to AdmobAds.rewardAds, which starts
 * it once the rewarded-ad step is over.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ServerActivity extends AppCompatActivity {
    /**
     * The stream behind each of the six links, in the forms that PlayerActivity reads; an empty
     * one is PlayerActivity's "no live match".
     */
    public static String[] links = {"", "", "", "", "", ""};
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        toolbar = findViewById(R.id.toolbar);
        // The back arrow acts like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AdmobAds.loadMediumRectBanner(this, findViewById(R.id.linerNative));
        // In step with links: link1 reads links[0], link3 reads links[2].
        int[] linkIds = {R.id.link1, R.id.link2, R.id.link3, R.id.link4, R.id.link5, R.id.link6};
        for (int i = 0; i < linkIds.length; i++) {
            // links[link] is read at tap time, so a value set after onCreate still reaches the
            // player.
            final int link = i;
            findViewById(linkIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ServerActivity.this, PlayerActivity.class);
                    intent.putExtra("url", links[link]);
                    AdmobAds.rewardAds(ServerActivity.this, intent);
                }
            });
        }
    }
}
