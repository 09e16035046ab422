/*
 * Robolectric tests of the ad paths, run through the Phone harness. Each test boots the app on
 * local feed files and may rewrite SdkData.json first, to set the ads flag and add two in-house
 * video ads. It then taps through screens and checks printed text and the intents that leave the
 * app. The last test checks that the video cache proxy is a single shared instance.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltavan.lovevideostatus.Activity.J_Home;
import com.taltavan.lovevideostatus.Activity.J_Main_Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Copies the SDK feed with two edits. The ads flag becomes the given value, and the empty
     * VideoAds list is filled with "Heart Frames" (skip 20) followed by "Love Quotes" (skip 3).
     * Both replace calls match the stored file's exact spacing; if it differs, the text is left
     * unchanged.
     */
    private static File videoAdFeeds(String adsShowFlag) {
        return Phone.feeds("SdkData.json", s -> s.replace("\"AdsShowFlag\": \"true\"", "\"AdsShowFlag\": \"" + adsShowFlag + "\"")
                .replace("\"VideoAds\": []", "\"VideoAds\": [" + videoAd("Heart Frames", "20") + ", " + videoAd("Love Quotes", "3") + "]"));
    }

    /**
     * The skip time also ends the store link, so a test can tell which ad's link was opened. For
     * example, "20" gives a link ending in com.example.20.
     */
    private static String videoAd(String name, String skipTime) {
        return "{\"AppName\": \"" + name + "\", \"AppLogo\": \"{BASE}logo1.png\", \"AppDescription\": \"" + name + " app\","
                + " \"VideoUrl\": \"{BASE}clip1.mp4\", \"VideoSkipTime\": \"" + skipTime + "\","
                + " \"AppDownloadLink\": \"market://details?id=com.example." + skipTime + "\"}";
    }

    @Test
    public void mainMenuShowsAnInHouseAdThatOpensItsStorePage() {
        // Default feeds contain no video ads, so the menu shows a promo app as its in-house ad.
        Phone phone = Phone.boot();
        phone.tap("btnSkip");
        String screen = phone.print();
        assertEquals(J_Main_Menu.class, phone.screen().getClass());
        assertTrue(screen, screen.contains("Photo Frame Studio") && screen.contains("Put your photos in lovely frames."));
        phone.tap("tvAdName");
        // leaving() lists the intents started outside the app, in order. Index 0 is the tapped
        // ad's store page.
        assertEquals("market://details?id=com.example.promo.photoframe", phone.leaving().get(0).getDataString());
    }

    @Test
    public void videoAdsShowInTurnAndCloseAfterTheirSkipTime() {
        // The first video ad is on screen right after boot, and its Close button is not shown yet.
        Phone phone = Phone.boot(videoAdFeeds("true"));
        String screen = phone.print();
        assertTrue(screen, screen.contains("Heart Frames") && !screen.contains("Close"));
        // Advances the main looper by 20 s, the first ad's skip time, so Close appears. Install is
        // tapped before Close so its store intent is recorded while the ad is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        phone.tap("text:Install");
        phone.tap("text:Close");
        screen = phone.print();
        assertTrue(screen, screen.contains("leaves: android.intent.action.VIEW market://details?id=com.example.20"));
        assertFalse(screen, screen.contains("Heart Frames"));

        // The second ad, "Love Quotes", shows on the main menu, so the ads are shown in turn
        // rather than repeating the first.
        phone.tap("btnSkip");
        screen = phone.print();
        assertEquals(J_Main_Menu.class, phone.screen().getClass());
        assertTrue(screen, screen.contains("Love Quotes"));
    }

    @Test
    public void adsOffShowNoAdAndScreensStillWork() {
        // The flag is "false" while the feed still holds video ads, so any ad text on a visited
        // screen would mean the flag was ignored.
        Phone phone = Phone.boot(videoAdFeeds("false"));
        phone.tap("btnSkip");
        phone.tap("rl_start");
        String screen = phone.print();
        assertEquals(J_Home.class, phone.screen().getClass());
        phone.tap("back");
        phone.tap("back");
        // The text from both prints is joined, so the final check covers the home screen and the
        // screen reached after two backs.
        screen += phone.print();
        assertFalse(screen, screen.contains("Heart Frames") || screen.contains("Photo Frame Studio") || screen.contains("Lyrics Status Maker"));
    }

    @Test
    public void theAppHasOneVideoCacheProxy() {
        // Three calls on the same Application must return one non-null instance.
        assertNotNull(AppController.getProxy(RuntimeEnvironment.getApplication()));
        assertSame(AppController.getProxy(RuntimeEnvironment.getApplication()), AppController.getProxy(RuntimeEnvironment.getApplication()));
    }
}
