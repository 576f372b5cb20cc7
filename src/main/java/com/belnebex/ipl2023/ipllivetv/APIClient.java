package com.belnebex.ipl2023.ipllivetv;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the fixtures web API. BASE_URL is a setting: it may point the app at another
 * server with the same API before the next call.
 */
public class APIClient {
    /**
     * Read at each getClient call, so a new value takes effect on the next call; CricketMatchTest
     * and StartApp set it to a local server.
     */
    public static String BASE_URL = "https://apiv2.cricket.com.au/web/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Compares against the parsed URL's text, so a BASE_URL in another form than the
        // normalized one builds a new client on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, where they update their views.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
