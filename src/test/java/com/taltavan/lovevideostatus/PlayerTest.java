/*
 * Robolectric tests of the vertical video player. Pages are moved through a RecyclerView pager,
 * and once a page settles the pager must hold exactly one VideoView playing that page's clip, with
 * counters that follow the page. Likes are checked through Constants, including after a second
 * boot on a rewritten feed. Sharing is checked through the saved file, the chooser intent and the
 * toast shown when a download fails.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Video_Player;
import com.taltavan.lovevideostatus.Tiktok.Video;
import com.taltavan.lovevideostatus.Util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Boots the app and opens the home grid's cell (1-based) in the player. */
    private static Phone open(Phone phone, int cell) {
        // The cell number counts from 1, so rl_play#2 opens videolist index 1.
        phone.tap("btnSkip");
        phone.tap("rl_start");
        phone.tap("rl_play#" + cell);
        assertEquals(J_Video_Player.class, phone.screen().getClass());
        return phone;
    }

    /** The VideoView of the page on screen (the pager's only child once it has settled). */
    private static ShadowVideoView shownClip(Activity player) {
        RecyclerView pager = player.findViewById(R.id.recycler);
        // While a scroll is still in progress two pages can be attached, so this fails unless the
        // pager has settled.
        assertEquals(1, pager.getChildCount());
        VideoView view = pager.getChildAt(0).findViewById(R.id.video_view);
        return shadowOf(view);
    }

    private static void assertShows(Activity player, Video video) {
        ShadowVideoView clip = shownClip(player);
        assertEquals(video.getVideoUrl(), clip.getVideoURIString());
        // START means start() was the last playback call the shadow recorded.
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        // The like count shows in txt_like, fans in txt_dwnlod and follower in txt_view, matching
        // the getters as paired here.
        assertEquals(video.getLikeCount(), ((TextView) player.findViewById(R.id.txt_like)).getText().toString());
        assertEquals(video.getFans(), ((TextView) player.findViewById(R.id.txt_dwnlod)).getText().toString());
        assertEquals(video.getFollower(), ((TextView) player.findViewById(R.id.txt_view)).getText().toString());
    }

    private static int heart(Activity player) {
        ImageView like = player.findViewById(R.id.like);
        // getCreatedFromResId returns the drawable resource the image was loaded from, so the
        // heart compares directly with R.drawable ids.
        return shadowOf(like.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagesShownPlayTheirOwnClipAndCountersAndLikeFollowThem() {
        Phone phone = open(Phone.boot(), 2);
        // Cell 2 is index 1. Each swipe moves one page forward and swipe-back moves one page back,
        // ending on index 2.
        assertShows(phone.screen(), Constants.videolist.get(1));
        phone.tap("swipe");
        assertShows(phone.screen(), Constants.videolist.get(2));
        phone.tap("swipe");
        assertShows(phone.screen(), Constants.videolist.get(3));
        phone.tap("swipe-back");
        assertShows(phone.screen(), Constants.videolist.get(2));

        // A person drags the next page a little into view and lets go: the page shown springs back.
        RecyclerView pager = phone.screen().findViewById(R.id.recycler);
        int x = pager.getWidth() / 2;
        // The drag starts at the horizontal middle, three quarters of the way down the pager.
        int y = pager.getHeight() * 3 / 4;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            // The finger rises 20 px per 50 ms for five steps, then holds at 100 px for five more
            // (for k = 7, min(7,5)·20 = 100). It lifts at 550 ms with almost no velocity, so the
            // pager has to snap back rather than fling.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 50, MotionEvent.ACTION_MOVE, x, y - Math.min(k, 5) * 20, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y - 100, 0));
        // Two seconds of looper time let the settle animation finish before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShows(phone.screen(), Constants.videolist.get(2));

        // Leaving the player pauses the page shown, coming back plays it on.
        J_Video_Player player = (J_Video_Player) phone.screen();
        // The lifecycle callbacks are called directly on the activity. The page on screen must
        // pause and then start again.
        player.onPause();
        assertEquals(ShadowVideoView.PAUSE, shownClip(player).getCurrentVideoState());
        player.onResume();
        assertEquals(ShadowVideoView.START, shownClip(player).getCurrentVideoState());

        phone.tap("like");
        // The like applies only to the page on screen, index 2, and not to its neighbour.
        assertTrue(Constants.getInstance().islike(Constants.videolist.get(2), phone.screen()));
        assertFalse(Constants.getInstance().islike(Constants.videolist.get(3), phone.screen()));
    }

    @Test
    public void likeIsStoredAndStillLikedAfterARestart() {
        Phone phone = open(Phone.boot(), 1);
        assertEquals(R.drawable.ic_unlike, heart(phone.screen()));
        phone.tap("like");
        assertEquals(R.drawable.ic_like, heart(phone.screen()));

        // After the restart every video of the feed is the liked clip (at the same URL, though the
        // feed server moves to another port), so whichever cell opens is the liked one.
        String liked = Constants.videolist.get(0).getVideoUrl();
        // Every clip URL in the feed is rewritten to the liked one. Cell 2 is opened, so the heart
        // only shows as liked if the like survived the new boot.
        phone = open(Phone.boot(Phone.feeds("VideoList.json", s -> s.replaceAll("\\{BASE}v\\d+/clip\\d\\.mp4", liked))), 2);
        assertEquals(R.drawable.ic_like, heart(phone.screen()));
        phone.tap("like");
        assertEquals(R.drawable.ic_unlike, heart(phone.screen()));
        // The second tap unlikes the clip, and Constants no longer reports it as liked.
        assertFalse(Constants.getInstance().islike(Constants.videolist.get(0), phone.screen()));
    }

    @Test
    public void shareWhilePlayingDownloadsTheClipAndOpensTheChooser() throws Exception {
        // An identity rewrite still gives this test its own copy of the feeds, so it can delete
        // clips from it later.
        File feeds = Phone.feeds("VideoList.json", s -> s);
        Phone phone = open(Phone.boot(feeds), 1);
        String url = Constants.videolist.get(0).getVideoUrl();
        phone.tap("img_Share");

        // The share must save exactly one file under "Full Screen video" in external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Full Screen video").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // The stub clip is found by the URL's last path segment. For example, a URL ending in
        // "/clip1.mp4" is read from stubs/feeds/clip1.mp4.
        byte[] clip = Files.readAllBytes(new File("stubs/feeds", url.substring(url.lastIndexOf('/') + 1)).toPath());
        assertArrayEquals(clip, Files.readAllBytes(saved[0].toPath()));

        List<Intent> leaving = phone.leaving();
        Intent chooser = leaving.get(leaving.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
        String screen = phone.print();
        // The "Downloading" progress must be gone once the share opens.
        assertFalse(screen, screen.contains("Downloading"));

        // A clip that can't be fetched is reported, and the last one is not shared again.
        for (File file : feeds.listFiles((dir, name) -> name.endsWith(".mp4"))) {
            // Deleting the feed's clips makes the next page's download fail.
            assertTrue(file.delete());
        }
        phone.tap("swipe");
        phone.tap("img_Share");
        screen = phone.print();
        assertTrue(screen, screen.contains("toast: Download failed") && !screen.contains("Downloading"));
        // An unchanged count of outgoing intents shows that no second share was started.
        assertEquals(leaving.size(), phone.leaving().size());
    }
}
