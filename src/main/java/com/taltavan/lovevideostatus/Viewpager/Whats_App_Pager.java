/*
 * Chooses the fragment for each tab of the two-tab screens, deciding once from the hosting context
 * whether to show saved downloads or live WhatsApp statuses. Position 0 is the image page and
 * every other position is the video page. The caller passes in the tab count.
 */
package com.taltavan.lovevideostatus.Viewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltavan.lovevideostatus.Activity.J_Whats_App;
import com.taltavan.lovevideostatus.Fragment.J_Image;
import com.taltavan.lovevideostatus.Fragment.J_Image_Download;
import com.taltavan.lovevideostatus.Fragment.J_Video;
import com.taltavan.lovevideostatus.Fragment.J_Video_Download;

/**
 * Pages of the two tab screens: images first, then videos. The downloads screen gets the saved
 * files, the status saver the WhatsApp statuses.
 */
public class Whats_App_Pager extends FragmentStatePagerAdapter {

    private final boolean downloads;
    private final int tabCount;

    public Whats_App_Pager(Context context, FragmentManager fm, int tabCount) {
        // Only the visible fragment is moved to the resumed state; pages off screen stay started
        // but not resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Any context other than J_Whats_App, including its parent J_Story_Download, gets the
        // download fragments.
        this.downloads = !(context instanceof J_Whats_App);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return downloads ? new J_Image_Download() : new J_Image();
        }
        return downloads ? new J_Video_Download() : new J_Video();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
