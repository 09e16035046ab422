/*
 * Home screen with two lists and a side drawer. The first list is a two-column vertical grid of
 * videos taken from the shared Constants.videolist, shuffled each time it is built. The second is
 * a two-row horizontal strip of category names. Pull-to-refresh waits one second and then rebuilds
 * the video grid with a new shuffle. Every clickable view routes to a single onClick that opens
 * other screens, rates or shares the app, and closes the drawer.
 */
package com.taltavan.lovevideostatus.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltavan.lovevideostatus.Adapter.J_Home_Videolist;
import com.taltavan.lovevideostatus.Adapter.J_Staggered_Video;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Util.Constants;

import java.util.ArrayList;
import java.util.Collections;

public class J_Home extends AppCompatActivity implements View.OnClickListener {
    RecyclerView video_recycle;
    RecyclerView recycle;
    /**
     * Category names for the horizontal strip, 24 entries filled once in onCreate.
     */
    final ArrayList<String> name = new ArrayList<>();
    TextView trend;
    DrawerLayout drawer;
    RelativeLayout left_drawer;
    public SwipeRefreshLayout recyclerLayout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_act);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        // Unlike the category and menu screens, this screen uses the beta show variant after
        // loading.
        AllAdsKeyPlace.ShowInterstitialBetaAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));

        video_recycle = findViewById(R.id.video_recycle);
        trend = findViewById(R.id.trend);
        recycle = findViewById(R.id.recycle);

        recyclerLayout = findViewById(R.id.swipeRecyclerView);
        drawer = findViewById(R.id.drawer_layout);

        left_drawer = findViewById(R.id.left_drawer);

        name.add("Music");
        name.add("Hot");
        name.add("Love");
        name.add("Lyrics Video");
        name.add("Sad");
        name.add("Sayari");
        name.add("Cute");
        name.add("Animated");
        name.add("Romentic");
        name.add("Tv Serial");
        name.add("Attitude");
        name.add("Acting");
        name.add("Dj");
        name.add("Devotional");
        name.add("Dailog");
        name.add("DanceParty");
        name.add("Emotional");
        name.add("Festival");
        name.add("Greeting");
        name.add("Inspiration");
        name.add("Funny");
        name.add("Bollywood");
        name.add("Friendship");
        name.add("Other");
        // All seven views share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.drawer).setOnClickListener(this);
        findViewById(R.id.ll_download).setOnClickListener(this);
        findViewById(R.id.status_saver).setOnClickListener(this);
        findViewById(R.id.More_txt).setOnClickListener(this);
        findViewById(R.id.ll_rate).setOnClickListener(this);
        findViewById(R.id.home_ll).setOnClickListener(this);
        findViewById(R.id.share_ll).setOnClickListener(this);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        video_recycle.setLayoutManager(gridLayoutManager);
        // Collections.shuffle reorders the list in place, so the new order is visible to any other
        // code that reads Constants.videolist. The adapter is given that same list object.
        Collections.shuffle(Constants.videolist);
        J_Home_Videolist mAdapter = new J_Home_Videolist(J_Home.this, Constants.videolist);
        video_recycle.setAdapter(mAdapter);

        // For a horizontal staggered grid the span count sets the number of rows, so the names are
        // laid out in 2 rows and scroll sideways.
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(gaggeredGridLayoutManager);

        J_Staggered_Video mst = new J_Staggered_Video(J_Home.this, name);
        recycle.setAdapter(mst);

        // No data is fetched on refresh. The spinner is shown, and after 1000 ms it is hidden and
        // the grid is rebuilt with a fresh random order.
        recyclerLayout.setOnRefreshListener(() -> {

            recyclerLayout.setRefreshing(true);
            // A Handler built without a Looper binds to the current thread's looper. Because this
            // listener runs on the main thread, the delayed Runnable can safely touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerLayout.setRefreshing(false);
                    setUpRecyclerView();
                }
            }, 1000);
        });

    }

    /**
     * Replaces both the layout manager and the adapter instead of changing the existing adapter's
     * data. Each call produces a new random order of the same videos.
     */
    public void setUpRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        video_recycle.setLayoutManager(gridLayoutManager);
        Collections.shuffle(Constants.videolist);
        J_Home_Videolist mAdapter = new J_Home_Videolist(J_Home.this, Constants.videolist);
        video_recycle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.More_txt:
                Intent c = new Intent(getApplicationContext(), J_Category.class);
                startActivity(c);
                break;
            case R.id.drawer:
                // The drawer button toggles, so tapping it while the drawer is open closes it.
                if (drawer.isDrawerOpen(left_drawer)) {
                    drawer.closeDrawer(left_drawer);

                } else {
                    drawer.openDrawer(left_drawer);

                }
                break;
            case R.id.status_saver:
                Intent i = new Intent(getApplicationContext(), J_Whats_App.class);
                startActivity(i);
                // The drawer is closed after launching the next screen, so it is already shut when
                // the user comes back here.
                drawer.closeDrawer(left_drawer);
                break;
            case R.id.home_ll:
                drawer.closeDrawer(left_drawer);
                break;
            case R.id.ll_download:
                intent = new Intent(J_Home.this, J_Story_Download.class);
                startActivity(intent);
                drawer.closeDrawer(left_drawer);
                break;
            case R.id.ll_rate:
                try {
                    // The market URI needs an installed app that handles it. If none exists,
                    // startActivity throws, the exception is ignored, and the drawer still closes
                    // below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.taltavan.lovevideostatus")));
                } catch (Exception e) {
                }
                drawer.closeDrawer(left_drawer);
                break;

            case R.id.share_ll:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.taltavan.lovevideostatus" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // A chooser is used so the user picks the sharing app each time, even if a
                    // default is set.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
                drawer.closeDrawer(left_drawer);
                break;
            default:
                break;
        }
    }
}
