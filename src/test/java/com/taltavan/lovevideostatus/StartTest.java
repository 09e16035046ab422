/*
 * Robolectric tests of start-up. With local feeds the splash hands over to the promo grid listing
 * the feeds' apps. With no feed server it reaches the main menu. Relaunching the splash in the
 * same process must neither stack extra screens nor grow the static lists in Common.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.taltavan.lovevideostatus.Activity.J_Main_Menu;
import com.taltavan.lovevideostatus.Activity.J_Splash;
import com.taltavan.lovevideostatus.SDK.ActivitySkip;
import com.taltavan.lovevideostatus.Util.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void localFeedsReachThePromoGridShowingTheFeedsApps() {
        Phone phone = Phone.boot();
        String screen = phone.print();
        assertEquals(ActivitySkip.class, phone.screen().getClass());
        // hotlinks lead in feed order, then the other two lists
        assertTrue(screen, screen.contains("Photo Frame Studio\n  Lyrics Status Maker\n  Birthday Wishes\n"));
        assertTrue(screen, screen.contains("Shayari Collection") && screen.contains("Slideshow Maker") && screen.contains("Skip"));
    }

    @Test
    public void feedServerDownReachesTheMainMenu() {
        Phone phone = Phone.bootWithoutFeeds();
        assertEquals(J_Main_Menu.class, phone.screen().getClass());
    }

    @Test
    public void theSplashHandsOverOnceRebuildsItsListsAndStaysNotBehind() {
        Phone phone = Phone.boot();
        Activity grid = phone.screen();
        // The sizes of the static lists are recorded now, so a later relaunch can be checked for
        // rebuilding them rather than appending.
        int apps = Common.crossPlatformData.size();
        int ads = Common.sdkAdData.size();
        Intent launcher = grid.getPackageManager().getLaunchIntentForPackage(grid.getPackageName());

        // Left with back before its hand-over, a relaunched splash opens nothing.
        grid.startActivity(launcher);
        // "wait:0" lets the splash start. Back leaves it before its hand-over, and seven seconds
        // later the same grid is still in front.
        phone.tap("wait:0");
        assertEquals(J_Splash.class, phone.screen().getClass());
        phone.tap("back");
        phone.tap("wait:7");
        assertSame(grid, phone.screen());

        // Launched again in the same process, it hands over with the same lists.
        grid.startActivity(launcher);
        phone.tap("wait:0");
        phone.tap("wait:7");
        assertEquals(ActivitySkip.class, phone.screen().getClass());
        assertNotSame(grid, phone.screen());
        // Equal sizes show that the relaunch rebuilt both lists instead of adding to them.
        assertEquals(apps, Common.crossPlatformData.size());
        assertEquals(ads, Common.sdkAdData.size());
        phone.tap("back");
        phone.tap("back");
        // Two backs close the new grid and then the first one, leaving nothing behind: neither
        // splash stayed in the back stack.
        assertNull(phone.screen());
    }
}
