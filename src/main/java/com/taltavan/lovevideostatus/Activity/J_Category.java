/*
 * Shows a fixed set of 24 video categories as a three-column grid of images with names. Ads are
 * loaded and shown first, then the grid is set up and two parallel lists are filled in onCreate.
 * Both lists are then handed together to the J_Video_Category adapter. The back arrow in the
 * layout behaves like the system back key.
 */
package com.taltavan.lovevideostatus.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Adapter.J_Video_Category;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;

public class J_Category extends AppCompatActivity {
    RecyclerView rvGuide;
    J_Video_Category video_category;
    /**
     * Both lists get 24 entries in the same order, so index 0 pairs drawable a1 with "Music" and
     * index 23 pairs a24 with "Other". Keep the two lists the same length and order when adding or
     * removing a category.
     */
    ArrayList<Drawable> image_list = new ArrayList<>();
    ArrayList<String> name_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_act);


        // The interstitial is asked to load before the on-create show call, and this order is
        // repeated on the other screens.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));

        rvGuide = findViewById(R.id.rvGuide);
        // With a span count of 3, the 24 entries fill 8 full rows.
        rvGuide.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed lets the arrow follow whatever back handling the
                // activity has, which by default finishes this screen.
                onBackPressed();
            }
        });


        // All 24 drawables are loaded eagerly here, every time the activity is created.
        image_list.add(getResources().getDrawable(R.drawable.a1));
        image_list.add(getResources().getDrawable(R.drawable.a2));
        image_list.add(getResources().getDrawable(R.drawable.a3));
        image_list.add(getResources().getDrawable(R.drawable.a4));
        image_list.add(getResources().getDrawable(R.drawable.a5));
        image_list.add(getResources().getDrawable(R.drawable.a6));
        image_list.add(getResources().getDrawable(R.drawable.a7));
        image_list.add(getResources().getDrawable(R.drawable.a8));
        image_list.add(getResources().getDrawable(R.drawable.a9));
        image_list.add(getResources().getDrawable(R.drawable.a10));
        image_list.add(getResources().getDrawable(R.drawable.a11));
        image_list.add(getResources().getDrawable(R.drawable.a12));
        image_list.add(getResources().getDrawable(R.drawable.a13));
        image_list.add(getResources().getDrawable(R.drawable.a14));
        image_list.add(getResources().getDrawable(R.drawable.a15));
        image_list.add(getResources().getDrawable(R.drawable.a16));
        image_list.add(getResources().getDrawable(R.drawable.a17));
        image_list.add(getResources().getDrawable(R.drawable.a18));
        image_list.add(getResources().getDrawable(R.drawable.a19));
        image_list.add(getResources().getDrawable(R.drawable.a20));
        image_list.add(getResources().getDrawable(R.drawable.a21));
        image_list.add(getResources().getDrawable(R.drawable.a22));
        image_list.add(getResources().getDrawable(R.drawable.a23));
        image_list.add(getResources().getDrawable(R.drawable.a24));

        name_list.add("Music");
        name_list.add("Hot");
        name_list.add("Love");
        name_list.add("Lyrics Video");
        name_list.add("Sad");
        name_list.add("Sayari");
        name_list.add("Cute");
        name_list.add("Animated");
        name_list.add("Romentic");
        name_list.add("Tv Serial");
        name_list.add("Attitude");
        name_list.add("Acting");
        name_list.add("Dj");
        name_list.add("Devotional");
        name_list.add("Dailog");
        name_list.add("Dance Party");
        name_list.add("Emotional");
        name_list.add("Festival");
        name_list.add("Greeting");
        name_list.add("Inspiration");
        name_list.add("Funny");
        name_list.add("Bollywood");
        name_list.add("Friendship");
        name_list.add("Other");



        // The adapter is built only after both lists are fully populated, so the first layout pass
        // already sees all 24 items.
        video_category = new J_Video_Category(J_Category.this, image_list, name_list);
        rvGuide.setAdapter(video_category);

    }
}
