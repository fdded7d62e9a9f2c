package com.live.ery.tvonlineindonesia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Player screen. It plays the stream link passed as "tvLink" and takes its title from "judul1".
 */
public class EriPlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent objIntent = getIntent();
        setTitle(objIntent.getStringExtra("judul1"));

        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // The controller gives the viewer play and pause controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(objIntent.getStringExtra("tvLink")));
        // Can be called before the stream is prepared; VideoView starts playback once it is.
        videoView.start();
    }
}
