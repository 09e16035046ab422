/*
 * Shows the shared video list in a two-column grid, with a title from the intent and banner and
 * native ads. The "jj" extra picks one of four adapters by color name. Each branch first shuffles
 * Constants.videolist in place, so any screen reading that list afterwards sees the new order. A
 * color that matches none leaves the grid without an adapter.
 */
package com.taltavan.lovevideostatus.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Adapter.J_First_Videolist;
import com.taltavan.lovevideostatus.Adapter.J_Fourth_Videolist;
import com.taltavan.lovevideostatus.Adapter.J_Secound_Videolist;
import com.taltavan.lovevideostatus.Adapter.J_Third_Videolist;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Util.Constants;

import java.util.Collections;

public class J_Videolist extends AppCompatActivity {

    RecyclerView video_recycle;
    String color,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_act);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));
        TextView txt_tiltle = findViewById(R.id.txt_tiltle);
        video_recycle = findViewById(R.id.video_recycle);

        // Both extras are required. If one is missing it is null, and the toString or matches call
        // below throws.
        title = getIntent().getStringExtra("title");
        color = getIntent().getStringExtra("jj");
        txt_tiltle.setText(title.toString());
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
        // matches treats its argument as a regex that must cover the whole string, so only exactly
        // "pink" selects this branch.
        if (color.matches("pink")) {
            GridLayoutManager manager = new GridLayoutManager(J_Videolist.this, 2, LinearLayoutManager.VERTICAL, false);
            video_recycle.setLayoutManager(manager);
            // Shuffles the shared list itself, not a copy, before handing it to the adapter.
            Collections.shuffle(Constants.videolist);
            J_First_Videolist adapterq = new J_First_Videolist(J_Videolist.this,Constants.videolist);
            video_recycle.setAdapter(adapterq);
        } else if (color.matches("blue")) {
            GridLayoutManager manager = new GridLayoutManager(J_Videolist.this, 2, LinearLayoutManager.VERTICAL, false);
            video_recycle.setLayoutManager(manager);
            Collections.shuffle(Constants.videolist);
            J_Secound_Videolist adap = new J_Secound_Videolist(J_Videolist.this, Constants.videolist);
            video_recycle.setAdapter(adap);
        } else if (color.matches("green")) {
            GridLayoutManager manager = new GridLayoutManager(J_Videolist.this, 2, LinearLayoutManager.VERTICAL, false);
            video_recycle.setLayoutManager(manager);
            Collections.shuffle(Constants.videolist);
            J_Third_Videolist adpter = new J_Third_Videolist(J_Videolist.this, Constants.videolist);
            video_recycle.setAdapter(adpter);
        } else if (color.matches("yellow")) {
            GridLayoutManager mg = new GridLayoutManager(J_Videolist.this, 2, LinearLayoutManager.VERTICAL, false);
            video_recycle.setLayoutManager(mg);
            Collections.shuffle(Constants.videolist);
            J_Fourth_Videolist adpter = new J_Fourth_Videolist(J_Videolist.this, Constants.videolist);
            video_recycle.setAdapter(adpter);
        }
    }
}
