/*
 * Screen that rebuilds the shared Const.crossPlatformData list and shows it in a three-column
 * grid, with a Skip button leading to J_Main_Menu. The list is rebuilt in a fixed order: hotlinks
 * first as stored, then the other two lists after shuffling.
 */
package com.taltavan.lovevideostatus.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Main_Menu;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.R;

import java.util.Collections;

public class ActivitySkip extends AppCompatActivity implements View.OnClickListener {

    private TextView btnSkip;
    private RecyclerView rvSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ActivitySkip.this);

        // Cleared first so that opening this screen again does not append the same entries a
        // second time.
        Const.crossPlatformData.clear();

        Const.crossPlatformData.addAll(Const.hotlinkArrayList);

        // Shuffles the shared source lists in place, so their new order is also what any later
        // reader of Const sees.
        Collections.shuffle(Const.crossPlatformDatumList);
        Collections.shuffle(Const.accountwiseAppArrayList);


        Const.crossPlatformData.addAll(Const.crossPlatformDatumList);
        Const.crossPlatformData.addAll(Const.accountwiseAppArrayList);

        // With nothing to show, the main menu is started; this activity is not finished here, and
        // the rest of onCreate still runs.
        if (Const.crossPlatformData.isEmpty()) {
            Intent intent = new Intent(ActivitySkip.this, J_Main_Menu.class);
            startActivity(intent);
        }


        btnSkip = findViewById(R.id.btnSkip);
        rvSkip = findViewById(R.id.rvSkip);
        btnSkip.setOnClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivitySkip.this, 3, RecyclerView.VERTICAL, false);
        rvSkip.setLayoutManager(gridLayoutManager);

        MoviesAdapter movieAdapter = new MoviesAdapter(ActivitySkip.this, "All");
        rvSkip.setAdapter(movieAdapter);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSkip:
                Intent intent = new Intent(ActivitySkip.this, J_Main_Menu.class);
                startActivity(intent);
                // finish() removes this screen so that Back from the main menu does not return to
                // it.
                finish();
                break;
        }
    }
}
