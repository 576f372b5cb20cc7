/*
 * Keeps at most one app-open ad and shows it on the activity last started whenever the whole
 * process returns to the foreground. Two lifecycles feed it: the process lifecycle triggers
 * onStart, and the activity callbacks keep currentActivity pointing at the latest started, not yet
 * destroyed activity. isLoadingAd stops overlapping loads, and isShowingAd stops a second show and
 * freezes currentActivity while the ad is up. Once an ad is dismissed or fails to show, it is
 * dropped and a new load begins, so the next foreground has an ad to show.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground: the process's ON_START reaches
 * onStart() through AppOpenAdManager_LifecycleAdapter. Without a loaded ad it loads one, which is
 * kept until it is shown.
 */
public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenAdManager";
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private boolean isShowingAd;
    private Activity currentActivity;

    public AppOpenAdManager(Application application) {
        this.application = application;
        // Each instance registers itself here, so one is built per process, in
        // MyApplication.onCreate.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isShowingAd) {
            return;
        }
        // The first foreground only starts a load; the ad it loads is shown on a later foreground.
        if (appOpenAd == null || currentActivity == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared first because loadAd returns early while an ad is held.
                appOpenAd = null;
                isShowingAd = false;
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenAd = null;
                isShowingAd = false;
                loadAd();
            }
        });
        // Set before show so the activity the ad opens does not become currentActivity.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    private void loadAd() {
        // At most one load in flight and one ad held at a time.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, AdmobAds.app_open, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                // appOpenAd stays null, so the next foreground tries again.
                isLoadingAd = false;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity that the ad itself starts does not take the ad's place.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is dropped, so an ad is not shown on a destroyed one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
