/*
 * Reads a fixtures file path from the fixtures system property, serves it, starts CricketMatch
 * with a MAIN intent and waits for the first load. It then prints the toolbar title and one of
 * three states: the no-live-match text, a note that the list is hidden, or one line per row.
 */
package com.belnebex.ipl2023.ipllivetv;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import fixtures.FixturesServer;

/**
 * The app's start here, not a test: runs the launcher activity, CricketMatch, under Robolectric
 * against the fixtures replacement serving the file that -Dfixtures names, and prints what the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory; the run stops early if no file
        // is there.
        Path fixtures = Paths.get(System.getProperty("fixtures", "stubs/fixtures/fixtures.json")).toAbsolutePath();
        if (!Files.isRegularFile(fixtures)) {
            throw new IllegalArgumentException("no fixtures file at " + fixtures);
        }
        FixturesServer server = new FixturesServer(fixtures, 0);
        APIClient.BASE_URL = server.baseUrl();
        // Runs androidx startup so ProcessLifecycleOwner, and with it the app-open ad manager,
        // sees the start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        CricketMatch activity = Robolectric.buildActivity(CricketMatch.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Host.runUntil(() -> activity.mypb.getVisibility() == View.GONE);
        // Stopped after the first load; the printing below reads views only.
        server.stop();

        System.out.println("== " + activity.toolbar.getTitle());
        if (activity.noLiveMatch.getVisibility() == View.VISIBLE) {
            System.out.println(texts(activity.noLiveMatch));
        } else if (activity.rv_match.getVisibility() != View.VISIBLE) {
            System.out.println("(the fixtures API did not answer: the list is hidden)");
        } else {
            for (int row = 0; row < activity.rv_match.getAdapter().getItemCount(); row++) {
                System.out.println(texts(activity.rv_match.findViewHolderForAdapterPosition(row).itemView));
            }
        }
    }

    /**
     * Flattens a view to text: a TextView gives its text, a group joins its children's non-empty
     * texts with " | ", e.g. children "HOM" and "150-3" give "HOM | 150-3", and any other view
     * gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                line.append(line.length() == 0 ? "" : " | ").append(child);
            }
        }
        return line.toString();
    }
}
