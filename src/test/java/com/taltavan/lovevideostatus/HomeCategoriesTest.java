/*
 * Robolectric tests, with native graphics, of the home screen, the category list and the category
 * video lists. Each test reaches home by skipping the promo grid and tapping start. It then
 * inspects RecyclerView adapters, view holders and the intents launched. The category tests expect
 * the feed to be split into consecutive blocks of fifty videos, one block per category.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltavan.lovevideostatus.Activity.J_Category;
import com.taltavan.lovevideostatus.Activity.J_Home;
import com.taltavan.lovevideostatus.Tiktok.Video;
import com.taltavan.lovevideostatus.Util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import phone.Phone;

/** Jobs 5 (home), 6 (categories) and 7 (category videos). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeCategoriesTest {

    /**
     * Shared entry for every test. The assertion stops a test early if start does not open J_Home.
     */
    private static Phone home() {
        Phone p = Phone.boot();
        p.tap("btnSkip");
        p.tap("rl_start");
        assertEquals(J_Home.class, p.screen().getClass());
        return p;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
     * cells on screen can be checked this way.
     */
    private static RecyclerView.ViewHolder cell(Activity a, int list, int i) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(i);
    }

    /**
     * Reads the top-left pixel so two backgrounds can be compared by colour instead of by
     * instance. This needs native graphics for real bitmaps, and it throws ClassCastException if
     * the drawable is not a BitmapDrawable.
     */
    private static int colour(Drawable d) {
        return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
    }

    @Test
    public void homeShowsFiftyVideosChipsRefreshMoreAndTheDrawer() {
        Phone p = home();
        Activity home = p.screen();
        RecyclerView grid = home.findViewById(R.id.video_recycle);
        // Fifty videos in two columns, plus a chip strip of 24 categories.
        assertEquals(50, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(24, ((RecyclerView) home.findViewById(R.id.recycle)).getAdapter().getItemCount());
        // The first chip starts selected and is drawn in white.
        assertEquals(Color.WHITE, ((TextView) cell(home, R.id.recycle, 0).itemView).getCurrentTextColor());
        p.tap("img#2");
        // img#2 is the second cell, counted from 1, so the player receives position 1.
        assertEquals(1, p.screen().getIntent().getIntExtra("position", -1));
        p.tap("back");
        p.tap("text:Love");
        // Tapping the "Love" chip opens its category with extra "jj" set to "green" and the title
        // "Love".
        assertEquals("green", p.screen().getIntent().getStringExtra("jj"));
        assertEquals("Love", ((TextView) p.screen().findViewById(R.id.txt_tiltle)).getText().toString());
        p.tap("back");
        // After returning, chip 2 is white and chip 0 is not, so the selection moved to the tapped
        // chip.
        assertEquals(Color.WHITE, ((TextView) cell(home, R.id.recycle, 2).itemView).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) cell(home, R.id.recycle, 0).itemView).getCurrentTextColor());

        // A copy is kept because videolist is a shared static list. Refresh must change its
        // contents and then stop the spinner.
        List<Video> before = new ArrayList<>(Constants.videolist);
        p.tap("refresh");
        assertNotEquals(before, Constants.videolist);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipeRecyclerView)).isRefreshing());
        p.tap("More_txt");
        assertEquals(J_Category.class, p.screen().getClass());
        p.tap("back");

        // Each drawer entry is paired with the text expected after tapping it: a chooser, a store
        // view, or a "== Name" header for the screen that opened.
        String[] entries = {"Share app", "Rate", "Status Saver", "Downloads", "Home"};
        String[] opened = {"CHOOSER -> android.intent.action.SEND type=text/plain text=\"Let me recommend you this application "
                + "https://play.google.com/store/apps/details?id=com.taltavan.lovevideostatus\"", "VIEW market://details?id=com.taltavan.lovevideostatus", "== J_Whats_App", "== J_Story_Download", "== J_Home"};
        for (int k = 0; k < entries.length; k++) {
            p.tap("drawer");
            String s = p.print();
            assertTrue(s, s.contains("Status Saver"));
            p.tap("text:" + entries[k]);
            s = p.print();
            assertTrue(s, s.contains(opened[k]));
            // Back is tapped only when the entry left another activity on top of the first home
            // screen.
            if (p.screen() != home) {
                p.tap("back");
            }
            s = p.print();
            // After every entry the first home screen must be in front with the drawer closed,
            // since "Status Saver" shows only while the drawer is open.
            assertTrue(s, s.startsWith("== J_Home") && !s.contains("Status Saver"));
        }
    }

    @Test
    public void categoriesShowTwentyFourTilesInCyclingColoursAndOpenTheirVideos() {
        Phone p = home();
        p.tap("More_txt");
        Activity cat = p.screen();
        assertEquals(24, ((RecyclerView) cat.findViewById(R.id.rvGuide)).getAdapter().getItemCount());
        // Tile backgrounds cycle pink, blue, orange, so index 3 repeats the pink of index 0.
        int[] cycle = {R.drawable.pink, R.drawable.blue, R.drawable.orange, R.drawable.pink};
        for (int i = 0; i < 4; i++) {
            assertEquals(colour(cat.getDrawable(cycle[i])), colour(cell(cat, R.id.rvGuide, i).itemView.findViewById(R.id.tvGuide).getBackground()));
        }
        p.tap("text:Sayari");
        // The "Sayari" tile opens its videos with "jj" set to "blue".
        assertEquals("blue", p.screen().getIntent().getStringExtra("jj"));
        assertTrue(p.print().contains("Sayari"));
        // The first Back returns from the category videos to the list. The second returns from the
        // list to home.
        p.tap("text:Back");
        p.tap("text:Back");
        assertEquals(J_Home.class, p.screen().getClass());
    }

    @Test
    public void categoryVideosShowTheirBlockOfFiftyAndPlayAtTheAbsoluteIndex() {
        Phone p = home();
        p.tap("More_txt");
        String[] names = {"Music", "Hot", "Love", "Lyrics Video"};
        for (int k = 0; k < 4; k++) {
            p.tap("text:" + names[k]);
            assertEquals(names[k], ((TextView) p.screen().findViewById(R.id.txt_tiltle)).getText().toString());
            assertEquals(50, ((RecyclerView) p.screen().findViewById(R.id.video_recycle)).getAdapter().getItemCount());
            p.tap("img#2");
            // The player gets the absolute index, 50·k plus the cell index. For example, "Love" is
            // k = 2 and cell 2 is index 1, giving 50·2 + 1 = 101.
            assertEquals(50 * k + 1, p.screen().getIntent().getIntExtra("position", -1));
            p.tap("back");
            p.tap("text:Back");
            assertEquals(J_Category.class, p.screen().getClass());
        }
    }
}
