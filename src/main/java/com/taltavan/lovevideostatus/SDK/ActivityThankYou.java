/*
 * Screen that rebuilds Const.crossPlatformData the same way as ActivitySkip, shows it in a
 * three-column grid, and offers Yes and No buttons. Yes moves on to ActivityThanks and closes this
 * screen; No just closes it. Back is intercepted to slide the d1 panel into view instead of
 * leaving.
 */
package com.taltavan.lovevideostatus.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Main_Menu;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.R;

import java.util.Collections;

public class ActivityThankYou extends AppCompatActivity {

    Animation slide_up;
    FrameLayout d1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);


        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowInterstitialBetaAdsOnCreate(ActivityThankYou.this);


        // Loaded once here so onBackPressed can reuse it each time the panel is revealed.
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // Same clear-then-fill order as ActivitySkip: cleared to avoid duplicates, hotlinks kept
        // in place, the other two lists shuffled in place before being appended.
        Const.crossPlatformData.clear();

        Const.crossPlatformData.addAll(Const.hotlinkArrayList);

        Collections.shuffle(Const.crossPlatformDatumList);
        Collections.shuffle(Const.accountwiseAppArrayList);


        Const.crossPlatformData.addAll(Const.crossPlatformDatumList);
        Const.crossPlatformData.addAll(Const.accountwiseAppArrayList);

        // An empty list starts J_Main_Menu without finishing this activity, and the setup below
        // still runs.
        if (Const.crossPlatformData.isEmpty()) {
            Intent intent = new Intent(ActivityThankYou.this, J_Main_Menu.class);
            startActivity(intent);
        }


        d1 = findViewById(R.id.d1);


        TextView btnno = findViewById(R.id.btn_no);
        TextView btnYes = findViewById(R.id.btn_yes);


        RecyclerView rvSkip = findViewById(R.id.rvSkip);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityThankYou.this, 3, RecyclerView.VERTICAL, false);
        rvSkip.setLayoutManager(gridLayoutManager);

        MoviesAdapter movieAdapter = new MoviesAdapter(ActivityThankYou.this, "All");
        rvSkip.setAdapter(movieAdapter);


        btnYes.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityThankYou.this, ActivityThanks.class);
            startActivity(intent);
            finish();
        });


        btnno.setOnClickListener(view -> finish());
    }

    /**
     * super is not called, so Back never closes this screen. It only shows d1 with the slide-up
     * animation when d1 is GONE; once d1 is visible, further presses do nothing.
     */
    @Override
    public void onBackPressed() {

        if (d1.getVisibility() == View.GONE) {
            d1.setVisibility(View.VISIBLE);
            d1.startAnimation(slide_up);
        }

    }

}
