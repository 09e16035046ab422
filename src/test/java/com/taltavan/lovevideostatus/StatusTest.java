/*
 * Checks the status saver and downloads screens by driving the app through the Phone harness. Each
 * test copies files from stubs/feeds into external storage with backdated modification times, then
 * boots and opens a drawer item. The rows helper reads a list by tapping mainImageView#1, #2 and
 * so on until none is left, keeping the intent extra that each opened screen received. A save is
 * checked through the toast text and by comparing the saved file byte for byte with the feed file
 * it came from.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.VideoView;

import com.taltavan.lovevideostatus.Activity.J_Download_Image;
import com.taltavan.lovevideostatus.Activity.J_Download_Video;
import com.taltavan.lovevideostatus.Activity.J_Home;
import com.taltavan.lovevideostatus.Activity.J_Story_Download;
import com.taltavan.lovevideostatus.Activity.J_Story_Image;
import com.taltavan.lovevideostatus.Activity.J_Story_Video;
import com.taltavan.lovevideostatus.Activity.J_Whats_App;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import phone.Phone;

/** Jobs 9 to 12: the status saver lists and saves the WhatsApp statuses; Downloads shows them. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    private static final String STATUSES = "WhatsApp/Media/.Statuses/";

    /**
     * Returns the copy so tests can compare paths or delete it; the 60000L keeps the product a
     * long, so 30 minutes puts the timestamp 1,800,000 ms in the past.
     */
    private static File put(String feedFile, String path, int minutesOld) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        FileUtils.copyFile(new File("stubs/feeds", feedFile), file);
        assertTrue(file.setLastModified(System.currentTimeMillis() - minutesOld * 60000L));
        return file;
    }

    /**
     * Boots a fresh app, taps btnSkip, rl_start and the drawer, then the given drawer item, and
     * hands back the Phone on whatever screen that opens.
     */
    private static Phone open(String drawerItem) {
        Phone p = Phone.boot();
        p.tap("btnSkip");
        p.tap("rl_start");
        p.tap("drawer");
        p.tap(drawerItem);
        return p;
    }

    /**
     * Fails with the expected and actual classes if the top activity is not the given screen, so
     * later findViewById calls run on the right activity.
     */
    private static Activity on(Phone p, Class<?> screen) {
        assertEquals(screen, p.screen().getClass());
        return p.screen();
    }

    /** Opens each status of the shown tab in turn: the extra key of each. */
    private static List<String> rows(Phone p, String key) {
        List<String> opened = new ArrayList<>();
        // The loop ends only when Phone.find throws AssertionError because fewer than i matching
        // views are on screen, so only rows currently shown are counted.
        for (int i = 1; ; i++) {
            try {
                p.tap("mainImageView#" + i);
            } catch (AssertionError none) {
                return opened;
            }
            // Images are reported through "name" and videos through "dataKey", and going back
            // after each one leaves the list shown for the next index.
            opened.add(p.screen().getIntent().getStringExtra(key));
            p.tap("back");
        }
    }

    /**
     * print() reports only toasts shown since the last print, so the check sees just the toast
     * from the latest save; the printed screen is the failure message.
     */
    private static void saved(Phone p, String path, String feedFile) throws IOException {
        File saved = new File(Environment.getExternalStorageDirectory(), path);
        String screen = p.print();
        assertTrue(screen, screen.contains("toast: Saved to: " + saved.getPath()));
        assertTrue(FileUtils.contentEquals(new File("stubs/feeds", feedFile), saved));
    }

    /**
     * Passes only when the shadow's video path is exactly the file's path and the view reports
     * that it is playing.
     */
    private static void plays(Activity a, int id, File video) {
        VideoView view = a.findViewById(id);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }

    @Test
    public void statusSaverListsAllStatusesNewestFirst() throws IOException {
        // The ages are 30, 20, 10 and 5 minutes, so within each tab the newest-first order is new
        // before old.
        put("thumb1.png", STATUSES + "old.jpg", 30);
        File oldVideo = put("clip1.mp4", STATUSES + "old.mp4", 20);
        put("thumb2.png", STATUSES + "new.jpg", 10);
        File newVideo = put("clip2.mp4", STATUSES + "new.mp4", 5);
        Phone p = open("status_saver");
        on(p, J_Whats_App.class);
        assertEquals(Arrays.asList("new.jpg", "old.jpg"), rows(p, "name"));
        p.tap("text:Video");
        // Videos come through by their full storage path, not by file name.
        assertEquals(Arrays.asList(newVideo.getPath(), oldVideo.getPath()), rows(p, "dataKey"));
    }

    @Test
    public void statusImageDownloadsIntoStatusSaverAndSharesReadably() throws IOException {
        File status = put("thumb1.png", STATUSES + "a.jpg", 1);
        Phone p = open("status_saver");
        p.tap("mainImageView");
        // A drawable on story_image shows that the tapped status was loaded into the viewer.
        assertNotNull(((ImageView) on(p, J_Story_Image.class).findViewById(R.id.story_image)).getDrawable());
        p.tap("text:Menu");
        p.tap("text:Download");
        saved(p, "Status Saver/a.jpg", "thumb1.png");

        // The last intent that left the app must carry the share intent in EXTRA_INTENT, with a
        // content Uri and a read grant; the item name is the message on failure.
        for (String item : new String[]{"text:WhatsApp_share", "text:Share"}) {
            p.tap("text:Menu");
            p.tap(item);
            List<Intent> leaving = p.leaving();
            Intent share = leaving.get(leaving.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(item, "content", stream.getScheme());
            assertTrue(item, (share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }

        // WhatsApp has removed the status meanwhile: nothing is saved, and the toast says so.
        assertTrue(status.delete());
        // The earlier Saved toast was already printed by saved(), so any "Saved to" found now
        // would come from this second download.
        p.tap("text:Menu");
        p.tap("text:Download");
        String screen = p.print();
        assertTrue(screen, screen.contains("toast: Could not save") && !screen.contains("Saved to"));
    }

    @Test
    public void statusVideoPlaysAndDownloadsIntoWhatsAppStatusVideos() throws IOException {
        File video = put("clip1.mp4", STATUSES + "a.mp4", 1);
        Phone p = open("status_saver");
        // Selects the Video tab first; otherwise mainImageView would open the image list's first
        // row.
        p.tap("text:Video");
        p.tap("mainImageView");
        plays(on(p, J_Story_Video.class), R.id.story_video, video);
        p.tap("download_video_btn");
        // Videos are saved under WhatsAppStatus/Videos, while images go to Status Saver.
        saved(p, "WhatsAppStatus/Videos/a.mp4", "clip1.mp4");
    }

    @Test
    public void downloadsOpenTheSavedImagesAndVideos() throws IOException {
        // The files go straight into the two folders the save tests write to, so the downloads
        // screen has one image and one video to list.
        File image = put("thumb1.png", "Status Saver/a.jpg", 1);
        File video = put("clip1.mp4", "WhatsAppStatus/Videos/a.mp4", 1);
        Phone p = open("ll_download");
        on(p, J_Story_Download.class);
        p.tap("image");
        Activity shown = on(p, J_Download_Image.class);
        // The viewer receives the image path under the extra key "iamge".
        assertEquals(image.getPath(), shown.getIntent().getStringExtra("iamge"));
        assertNotNull(((ImageView) shown.findViewById(R.id.download_image)).getDrawable());
        p.tap("back");
        p.tap("text:Video");
        p.tap("image");
        plays(on(p, J_Download_Video.class), R.id.download_video, video);
    }

    @Test
    public void noStatusesFolderLeavesBothTabsEmptyUntilARefreshFindsOne() throws IOException {
        // Nothing is put into storage, so the statuses folder does not exist at all.
        Phone p = open("status_saver");
        p.tap("text:Video");
        assertTrue(rows(p, "dataKey").isEmpty());
        p.tap("text:Image");
        assertTrue(rows(p, "name").isEmpty());

        put("thumb1.png", STATUSES + "first.jpg", 1);
        // Phone's refresh sets the layout refreshing and calls its listener directly, so the newly
        // put file is picked up without reopening the screen.
        p.tap("refresh");
        assertEquals(Arrays.asList("first.jpg"), rows(p, "name"));

        // Left during a refresh, the screen's delayed end of the refresh does not crash the app.
        p.tap("refresh");
        // Each tap already advances the main looper by 1.5 s; wait:2 adds two more seconds so any
        // work the refresh posted runs after the screen has closed.
        p.tap("back");
        p.tap("wait:2");
        assertEquals(J_Home.class, p.screen().getClass());
    }
}
