/*
 * Displays one image file whose path comes from the launching intent, loading it through Glide
 * into the screen's single image view.
 */
package com.taltavan.lovevideostatus.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.R;

/**
 * Shows one saved image, the path given as "iamge".
 */
public class J_Download_Image extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_image_act);

        imageView = findViewById(R.id.download_image);
        // The extra key is spelled "iamge", so a sender must use that exact key for the path to
        // arrive.
        Glide.with(this).load(getIntent().getStringExtra("iamge")).into(imageView);
    }
}
