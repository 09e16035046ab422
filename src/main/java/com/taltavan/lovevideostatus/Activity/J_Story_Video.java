/*
 * Plays a status video from the intent's path on a loop, fills the screen's ad spots and copies
 * the file into external storage when the download button is tapped. The path read in onCreate is
 * captured by the button's listener, so saveVideo gets the file that is playing. The toolbar's up
 * arrow closes the screen.
 */
package com.taltavan.lovevideostatus.Activity;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Plays one status video (the path given as "dataKey") and offers to save it.
 */
public class J_Story_Video extends AppCompatActivity {

    VideoView videoView;
    Button downloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_video_act);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));

        videoView = findViewById(R.id.story_video);
        downloadButton = findViewById(R.id.download_video_btn);

        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // only enabled when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String videoPath = getIntent().getStringExtra("dataKey");
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        videoView.start();

        // videoPath is captured here, so every tap copies the same file even if the intent changes
        // later.
        downloadButton.setOnClickListener(view -> saveVideo(new File(videoPath)));
    }

    /**
     * Copies the video into WhatsAppStatus/Videos, the folder that the downloads' video tab
     * lists, and says where it went.
     */
    public void saveVideo(File file) {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsAppStatus/Videos");
        // saved is where the copy will land: the same file name inside folder, because
        // copyFileToDirectory keeps the name. The scan and the toast use this path.
        File saved = new File(folder, file.getName());
        try {
            // Creates the folder when it is missing.
            FileUtils.copyFileToDirectory(file, folder);
        } catch (IOException e) {
            // On failure the method returns before the media scan, so only a finished copy is
            // announced to the gallery.
            Toast.makeText(this, "Could not save the video: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Scanning makes the copy visible to gallery apps.
        MediaScannerConnection.scanFile(this, new String[]{saved.getAbsolutePath()}, new String[]{"video/mp4"}, null);
        Toast.makeText(this, "Saved to: " + saved.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home item still falls through to the default handling after finish has been called.
        return super.onOptionsItemSelected(item);
    }
}
