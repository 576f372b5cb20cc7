/*
 * Adds AdMob banner views to a given LinearLayout and loads full-screen interstitial or rewarded
 * interstitial ads, then carries on with the caller's navigation. Each full-screen method shows a
 * progress dialog, requests the ad, and shows it as soon as it loads. When the ad is dismissed,
 * fails to show or fails to load, the method starts the given Intent or shows the given Dialog.
 * The latest loaded full-screen ads sit in two static fields, which the callbacks set back to null
 * when the ad ends. The Context passed in must be an Activity, because each loaded ad is shown
 * through a cast to Activity.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdmobAds {
    /**
     * Ad unit IDs used by the load methods below; each banner size reads its own ID field.
     */
    public static String RewardedInterstitial = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    public static String app_open = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String banner_id = "YOUR_BANNER_AD_UNIT_ID";
    public static String banner_id2 = "YOUR_BANNER_AD_UNIT_ID_2";
    public static String banner_id3 = "YOUR_BANNER_AD_UNIT_ID_3";
    public static String interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Set in onAdLoaded and reset to null when the ad is dismissed, fails to show or fails to
     * load.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Shared by both rewardAds overloads, so a second call before the first ad ends overwrites the
     * reference.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Appends a standard-size banner to the layout and starts loading it. The view is added before
     * the request, so it stays in the layout even if the load fails.
     */
    public static void loadBanner(Context context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner_id);
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Follows the same steps as loadBanner, using the medium rectangle size and the second banner
     * ID.
     */
    public static void loadMediumRectBanner(Context context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(banner_id2);
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Follows the same steps as loadBanner, using an AdView of the large banner size and the third
     * banner ID.
     */
    public static void loadNativeBanner(Context context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(banner_id3);
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Shows a progress dialog while an interstitial loads, then shows the ad. The intent is
     * started in three callbacks: ad dismissed, show failed and load failed, so navigation goes
     * ahead in each of them.
     */
    public static void loadInterstital(final Context context, final Intent intent) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. This method returns at once, and everything after this point
        // runs in the callback.
        InterstitialAd.load(context, interstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdmobAds.mInterstitialAd = interstitialAd;
                Log.i("FadeMove", "onAdLoaded");
                if (AdmobAds.mInterstitialAd != null) {
                    // The cast needs context to be an Activity. An application Context would throw
                    // ClassCastException here.
                    AdmobAds.mInterstitialAd.show((Activity) context);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Closes the loading dialog once show has been requested.
                progressDialog.dismiss();
                // Attached after show is called. These callbacks decide what happens when the ad
                // closes or cannot be displayed.
                AdmobAds.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("FadeMove", "Ad dismissed fullscreen content.");
                        // Drops the used ad before the target screen is opened.
                        AdmobAds.mInterstitialAd = null;
                        context.startActivity(intent);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("FadeMove", "Ad failed to show fullscreen content.");
                        // A show failure is handled like a dismissal, so the user still reaches
                        // the target screen.
                        AdmobAds.mInterstitialAd = null;
                        context.startActivity(intent);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("FadeMove", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("FadeMove", "Ad showed fullscreen content.");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d("FadeMove", "Ad was clicked.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("FadeMove", adError.toString());
                // After a load failure no ad is shown, and the intent starts right away.
                AdmobAds.mInterstitialAd = null;
                context.startActivity(intent);
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Rewarded-interstitial version of loadInterstital, with the same progress-dialog and
     * navigation flow. The reward listener is empty, so earning a reward has no effect here.
     */
    public static void rewardAds(final Context context, final Intent intent) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        progressDialog.show();
        RewardedInterstitialAd.load(context, RewardedInterstitial, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                AdmobAds.rewardedInterstitialAd = rewardedInterstitialAd;
                // Shown as soon as it loads. The Activity cast has the same requirement as in
                // loadInterstital.
                AdmobAds.rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    }
                });
                progressDialog.dismiss();
                AdmobAds.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("FadeMove", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("FadeMove", "Ad dismissed fullscreen content.");
                        // Clears the shared field, closes the dialog, and only then opens the
                        // target screen.
                        AdmobAds.rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("FadeMove", "Ad failed to show fullscreen content.");
                        // A show failure also leads to the target screen, so the user is not left
                        // on the current one.
                        AdmobAds.rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("FadeMove", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("FadeMove", "Ad showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("FadeMove", adError.toString());
                // A load failure skips the ad and starts the intent at once.
                AdmobAds.rewardedInterstitialAd = null;
                progressDialog.dismiss();
                context.startActivity(intent);
            }
        });
    }

    /**
     * Overload that shows the supplied dialog instead of starting an activity. It does so after
     * the rewarded ad is dismissed, fails to show or fails to load.
     */
    public static void rewardAds(final Context context, final Dialog dialog) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads.......");
        progressDialog.show();
        RewardedInterstitialAd.load(context, RewardedInterstitial, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                AdmobAds.rewardedInterstitialAd = rewardedInterstitialAd;
                // Shown as soon as it loads. The reward listener is empty, as in the Intent
                // overload.
                AdmobAds.rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                    }
                });
                progressDialog.dismiss();
                AdmobAds.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d("FadeMove", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("FadeMove", "Ad dismissed fullscreen content.");
                        AdmobAds.rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        // The caller's dialog appears only after the full-screen ad has closed.
                        dialog.show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("FadeMove", "Ad failed to show fullscreen content.");
                        AdmobAds.rewardedInterstitialAd = null;
                        progressDialog.dismiss();
                        // A show failure still brings up the caller's dialog.
                        dialog.show();
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("FadeMove", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("FadeMove", "Ad showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("FadeMove", adError.toString());
                // A load failure clears the shared field and shows the dialog right away.
                AdmobAds.rewardedInterstitialAd = null;
                progressDialog.dismiss();
                dialog.show();
            }
        });
    }
}
