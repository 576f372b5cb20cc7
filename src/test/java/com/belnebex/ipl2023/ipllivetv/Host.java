package com.belnebex.ipl2023.ipllivetv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import java.util.function.BooleanSupplier;

/** Does the host's part in the tests and the start: runs the main looper, taps the toolbar. */
final class Host {
    private Host() {
    }

    /** Runs the main looper until a condition, which a background thread brings about, holds. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds before failing; the sleep gives the background thread time to post its
        // answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass runs what has been posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    static void tapBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is the toolbar's ImageButton child; every such child is
            // tapped.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }
}
