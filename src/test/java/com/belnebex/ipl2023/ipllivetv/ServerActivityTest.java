/*
 * Checks that a tapped link reaches PlayerActivity unchanged after the rewarded-ad step, that the
 * banner is a medium rectangle, and that the back arrow finishes the screen.
 */
package com.belnebex.ipl2023.ipllivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    @Test
    public void tapOnALinkPlaysItsStreamAfterTheRewardedAd() {
        // links is static, so this value, set before the activity exists, is what link3 passes on.
        ServerActivity.links[2] = "http://example.org/live/3.m3u8,http://example.org/";
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();

        activity.findViewById(R.id.link3).performClick();
        // Lets the rewarded-ad step finish before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://example.org/live/3.m3u8,http://example.org/", next.getStringExtra("url"));
        // The banner is the first child of linerNative.
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.linerNative)).getChildAt(0);
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());

        Host.tapBack(activity.toolbar);
        assertTrue(activity.isFinishing());
    }
}
