package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Download_Image;
import com.taltavan.lovevideostatus.Activity.J_Download_Video;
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

import phone.Phone;

/**
 * Jobs 9 to 12: the status saver lists the WhatsApp statuses, saves them, and Downloads shows
 * what was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /** Puts a copy of a feed file into the statuses folder, as WhatsApp would, minutesOld old. */
    private static void status(String name, String feedFile, int minutesOld) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/" + name);
        FileUtils.copyFile(new File("stubs/feeds", feedFile), file);
        assertTrue(file.setLastModified(System.currentTimeMillis() - minutesOld * 60000L));
    }

    private static Phone home() {
        Phone p = Phone.boot();
        p.tap("btnSkip");
        p.tap("rl_start");
        p.tap("drawer");
        return p;
    }

    private static String extra(Phone p, String key) {
        return p.screen().getIntent().getStringExtra(key);
    }

    @Test
    public void statusesAreListedNewestFirstSavedAndFoundInDownloads() throws IOException {
        status("old.jpg", "thumb1.png", 30);
        status("old.mp4", "clip1.mp4", 20);
        status("new.jpg", "thumb2.png", 10);
        status("new.mp4", "clip2.mp4", 5);
        Phone p = home();
        p.tap("status_saver");
        assertEquals(J_Whats_App.class, p.screen().getClass());

        p.tap("mainImageView#1");
        assertEquals(J_Story_Image.class, p.screen().getClass());
        assertEquals("new.jpg", extra(p, "name"));
        p.tap("back");
        p.tap("mainImageView#2");
        assertEquals("old.jpg", extra(p, "name"));
        p.tap("text:Menu");
        p.tap("text:Download");
        File savedImage = new File(Environment.getExternalStorageDirectory(), "Status Saver/old.jpg");
        String screen = p.print();
        assertTrue(screen, screen.contains("toast: Saved to: " + savedImage.getPath()));
        assertTrue(savedImage.exists());

        p.tap("back");
        p.tap("text:Video");
        p.tap("mainImageView#1");
        assertEquals(J_Story_Video.class, p.screen().getClass());
        assertTrue(extra(p, "dataKey").endsWith("/new.mp4"));
        p.tap("back");
        p.tap("mainImageView#2");
        assertTrue(extra(p, "dataKey").endsWith("/old.mp4"));
        p.tap("download_video_btn");
        File savedVideo = new File(Environment.getExternalStorageDirectory(), "WhatsAppStatus/Videos/old.mp4");
        screen = p.print();
        assertTrue(screen, screen.contains("toast: Saved to: " + savedVideo.getPath()));
        assertTrue(FileUtils.contentEquals(new File("stubs/feeds/clip1.mp4"), savedVideo));

        p.tap("back");
        p.tap("back");
        p.tap("drawer");
        p.tap("ll_download");
        assertEquals(J_Story_Download.class, p.screen().getClass());
        p.tap("image");
        assertEquals(J_Download_Image.class, p.screen().getClass());
        assertEquals(savedImage.getPath(), extra(p, "iamge"));
        assertNotNull(((ImageView) p.screen().findViewById(R.id.download_image)).getDrawable());
        p.tap("back");
        p.tap("text:Video");
        p.tap("image");
        assertEquals(J_Download_Video.class, p.screen().getClass());
        assertEquals(savedVideo.getPath(), extra(p, "dataKey"));
        assertTrue(((VideoView) p.screen().findViewById(R.id.download_video)).isPlaying());
    }

    @Test
    public void noStatusesFolderLeavesBothTabsEmptyUntilARefreshFindsOne() throws IOException {
        Phone p = home();
        p.tap("status_saver");
        assertEquals(J_Whats_App.class, p.screen().getClass());
        int rows = 0;
        for (Fragment tab : ((J_Whats_App) p.screen()).getSupportFragmentManager().getFragments()) {
            rows += ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        }
        assertEquals(0, rows);

        status("first.jpg", "thumb1.png", 1);
        p.tap("refresh");
        p.tap("mainImageView");
        assertEquals("first.jpg", extra(p, "name"));
    }
}
