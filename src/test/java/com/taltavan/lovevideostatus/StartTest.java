package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltavan.lovevideostatus.Activity.J_Main_Menu;
import com.taltavan.lovevideostatus.SDK.ActivitySkip;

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
}
