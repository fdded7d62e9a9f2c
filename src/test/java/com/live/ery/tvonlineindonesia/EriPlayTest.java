/*
 * Opens the detail screen with three links and presses each of its three buttons in turn. Each
 * press must start EriPlay with the channel title and the matching link playing.
 */
package com.live.ery.tvonlineindonesia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class EriPlayTest {

    @Test
    public void eachDetailButtonPlaysItsOwnLink() {
        Intent detail = new Intent()
                .putExtra("judul1", "TV A")
                .putExtra("tvLink", "http://tv/A/1")
                .putExtra("tvLink2", "http://tv/A/2")
                .putExtra("tvLink3", "http://tv/A/3");
        EriRincian rincian = Robolectric.buildActivity(EriRincian.class, detail).setup().get();
        // Button order matches the link extras: index i must play link i + 1.
        int[] buttons = {R.id.btn_tv, R.id.btn_tv2, R.id.btn_tv3};

        for (int i = 0; i < buttons.length; i++) {
            rincian.findViewById(buttons[i]).performClick();
            Intent play = shadowOf(rincian).getNextStartedActivity();
            EriPlay player = Robolectric.buildActivity(EriPlay.class, play).setup().get();
            // EriPlay makes the VideoView its whole content view, so it is the first child of
            // android.R.id.content.
            VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);

            assertEquals("TV A", player.getTitle().toString());
            assertEquals("http://tv/A/" + (i + 1), shadowOf(video).getVideoURIString());
            // START is expected because EriPlay calls start right after setting the URI in
            // onCreate.
            assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        }
    }
}
