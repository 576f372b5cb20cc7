// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls, and no ad ever fills.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** No ad is ever loaded, so none is ever made. */
public abstract class InterstitialAd {
    /**
     * Fetches nothing, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        loadCallback.answerNoFill();
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
