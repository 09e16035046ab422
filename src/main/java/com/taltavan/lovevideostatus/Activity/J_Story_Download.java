/*
 * Hosts a two-tab screen, Image and Video, whose pages come from Whats_App_Pager, with a swipeable
 * ViewPager and a TabLayout kept in step by listeners in both directions. It also loads and shows
 * an interstitial on creation and fills a native banner and a banner slot.
 */
package com.taltavan.lovevideostatus.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Viewpager.Whats_App_Pager;

public class J_Story_Download extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_download_act);

        // The load call comes first so a show attempt in the same onCreate has a request behind
        // it.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Image"));
        tabLayout.addTab(tabLayout.newTab().setText("Video"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Built after both tabs are added, so the adapter is given a count of two.
        final Whats_App_Pager pageAdapter = new Whats_App_Pager(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pageAdapter);
        // Page swipes move the tab indicator, and the listener below moves the page when a tab is
        // tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

}
