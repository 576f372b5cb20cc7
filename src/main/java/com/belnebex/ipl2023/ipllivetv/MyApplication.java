/*
 * Creates the app-open ad manager once, when the application process starts.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenAdManager(this);
    }
}
