/*
 * Checks that the splash screen finishes on its own and starts the list screen through an implicit
 * intent, which the manifest must resolve to EriDaftarList.
 */
package com.live.ery.tvonlineindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EriPembukaTest {

    @Test
    public void splashOpensTheListAfterTwoSecondsAndFinishes() throws Exception {
        EriPembuka splash = Robolectric.buildActivity(EriPembuka.class).setup().get();
        // Waits at most 100 times 50 ms, about 5 s, enough for the two-second delay. The loop only
        // sleeps and never idles the main looper.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent names the list only by action, so resolveActivity checks the manifest's
        // mapping.
        assertEquals("com.live.ery.tvonlineindonesia.EriDaftarList", next.getAction());
        assertEquals(EriDaftarList.class.getName(),
                splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }
}
