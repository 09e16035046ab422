/*
 * Final screen that shows interstitial and native ads, a Rate button opening the app's store page,
 * and an Exit button.
 */
package com.taltavan.lovevideostatus.SDK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;

public class ActivityThanks extends AppCompatActivity {

    TextView exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);


        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowInterstitialBetaAdsOnCreate(ActivityThanks.this);
        CommonAds.NativeAdd(ActivityThanks.this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));

        exit = findViewById(R.id.exit);


        // The market: URI needs an app that handles it. Without one, startActivity throws, and the
        // catch only logs the stack trace, so the tap does nothing.
        findViewById(R.id.rate).setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.taltavan.lovevideostatus")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        exit.setOnClickListener(view -> {
            // finishAffinity() closes this activity and all activities below it in the task with
            // the same affinity, ending the app's visible stack.
            finishAffinity();
        });
    }
}
