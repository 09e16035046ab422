/*
 * Plays one video file whose path comes from the launching intent, repeating it without end in the
 * screen's VideoView.
 */
package com.taltavan.lovevideostatus.Activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltavan.lovevideostatus.R;

/**
 * Plays one saved video, the path given as "dataKey".
 */
public class J_Download_Video extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_video_act);

        videoView = findViewById(R.id.download_video);
        videoView.setVideoPath(getIntent().getStringExtra("dataKey"));
        // The MediaPlayer is only handed out once prepared, so looping is switched on there;
        // calling start before preparation is fine, as VideoView waits until it is ready.
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        videoView.start();
    }
}
