/*
 * Robolectric checks of the ad helpers when no ad arrives: an app-open load on the first
 * foreground, banners stacking in call order, and full-screen helpers still moving on after a
 * failed load.
 */
package com.belnebex.ipl2023.ipllivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void appComingToTheForegroundAsksForAnAppOpenAd() {
        // Starts the androidx startup initializers so ProcessLifecycleOwner dispatches ON_START
        // when the activity below starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(ServerActivity.class).setup();

        boolean answered = false;
        // Any matching debug line under the manager's tag counts, wherever it falls among the
        // others.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            answered |= item.type == Log.DEBUG && item.msg.equals("onAdFailedToLoad: No fill.");
        }
        assertTrue(answered);
    }

    @Test
    public void eachBannerAddsANewAdViewOfItsSizeAndUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);

        AdmobAds.loadBanner(activity, layout);
        AdmobAds.loadMediumRectBanner(activity, layout);
        AdmobAds.loadNativeBanner(activity, layout);

        // Entry i holds what call i above must have added, e.g. the second call,
        // loadMediumRectBanner, gives MEDIUM_RECTANGLE with banner_id2.
        AdSize[] sizes = {AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER};
        String[] units = {AdmobAds.banner_id, AdmobAds.banner_id2, AdmobAds.banner_id3};
        // Each call adds a view rather than replacing one.
        assertEquals(3, layout.getChildCount());
        for (int i = 0; i < 3; i++) {
            AdView adView = (AdView) layout.getChildAt(i);
            assertEquals(sizes[i], adView.getAdSize());
            assertEquals(units[i], adView.getAdUnitId());
        }
    }

    @Test
    public void fullScreenAdsGoOnOnceTheAdFailsToLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent first = new Intent("first");
        Intent second = new Intent("second");
        Dialog dialog = new Dialog(activity);

        AdmobAds.loadInterstital(activity, first);
        // The latest dialog is read right after each call, so each helper's own loading dialog is
        // caught.
        ProgressDialog interstitialLoading = (ProgressDialog) ShadowDialog.getLatestDialog();
        AdmobAds.rewardAds(activity, second);
        ProgressDialog rewardLoading = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Given a Dialog instead of an Intent, the helper is expected to show that dialog when it
        // goes on.
        AdmobAds.rewardAds(activity, dialog);
        ProgressDialog dialogRewardLoading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(interstitialLoading.isShowing() && rewardLoading.isShowing() && dialogRewardLoading.isShowing());
        assertFalse(dialog.isShowing());
        // The failed-load answers are posted to the main looper, so nothing goes on until it runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(interstitialLoading.isShowing() || rewardLoading.isShowing() || dialogRewardLoading.isShowing());
        Set<String> started = new HashSet<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction());
        }
        // A set, since the start order is not checked; the Dialog call starts nothing.
        assertEquals(Set.of("first", "second"), started);
        assertTrue(dialog.isShowing());
    }
}
