/*
 * Robolectric tests, with native graphics, of the promo grid, the main menu's permission
 * rationale, the CF dialog and the exit flow. Each test boots through Phone, sometimes with one
 * feed file rewritten. It then checks screen classes, printed text, dialogs and the intents that
 * leave the app.
 */
package com.taltavan.lovevideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Home;
import com.taltavan.lovevideostatus.Activity.J_Main_Menu;
import com.taltavan.lovevideostatus.SDK.ActivityThankYou;
import com.taltavan.lovevideostatus.SDK.ActivityThanks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import phone.Phone;

/** Jobs 2 (promo grid), 3 (main menu) and 4 (exit). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoMenuExitTest {
    /**
     * The text print shows once a request for WRITE_CONTACTS has been made.
     */
    private static final String ASKED = "asked for android.permission.WRITE_CONTACTS";

    @Test
    public void promoGridListsHotlinksFirstOpensStorePagesAndSkipsToTheMenu() {
        Phone p = Phone.boot();
        Activity grid = p.screen();
        RecyclerView rv = grid.findViewById(R.id.rvSkip);
        // The grid has three columns and nine apps. The printed order puts the hotlinks directly
        // after the app's title.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(9, rv.getAdapter().getItemCount());
        String s = p.print();
        assertTrue(s, s.contains("Love Video Status\n  Photo Frame Studio\n  Lyrics Status Maker\n  Birthday Wishes\n"));
        // imgLogo#3 is the third cell, counted from 1, which is Birthday Wishes, so its store page
        // is opened.
        p.tap("imgLogo#3");
        assertEquals("market://details?id=com.example.promo.birthdaywishes", p.leaving().get(0).getDataString());
        p.tap("btnSkip");
        assertEquals(J_Main_Menu.class, p.screen().getClass());
        // Skip destroys the grid instead of leaving it under the menu.
        assertTrue(grid.isDestroyed());
        p.tap("text:Start");
        assertEquals(J_Home.class, p.screen().getClass());
    }

    @Test
    public void mainMenuAsksAfterTheRationaleOnlyWhenOkIsTapped() {
        // A fresh boot is done for each answer. Only "OK" should lead to a permission request.
        for (String answer : new String[]{"Cancel", "OK"}) {
            Phone p = Phone.boot();
            // Forcing the rationale flag for READ_CONTACTS makes the menu show its explanation
            // dialog before any request.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale("android.permission.READ_CONTACTS", true);
            p.tap("btnSkip");
            String s = p.print();
            assertTrue(s, s.contains("Please grant those permissions") && !s.contains(ASKED));
            p.tap("text:" + answer);
            s = p.print();
            // Asked must be true exactly when the answer was "OK". Either way the rationale dialog
            // closes.
            assertEquals(s, answer.equals("OK"), s.contains(ASKED));
            assertFalse(s, s.contains("Please grant those permissions"));
        }
    }

    @Test
    public void cfTrueShowsADialogThatStaysAndOpensCurl() {
        // Turns CF on in the SDK feed. After the taps that follow, the dialog is still showing and
        // the CURL address has been opened.
        Phone p = Phone.boot(Phone.feeds("SdkData.json", s -> s.replace("\"CF\": \"false\"", "\"CF\": \"true\"")));
        p.tap("btnSkip");
        p.tap("back");
        p.tap("down");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("https://www.example.com/love-video-status/update", p.leaving().get(0).getDataString());
        assertTrue(p.print().contains("A new version of this app is available"));
    }

    @Test
    public void exitDialogLeadsThroughThePromoGridToThanksAndClosesTheApp() {
        Phone p = Phone.boot();
        p.tap("btnSkip");
        // No exit dialog is up right after leaving the grid.
        assertFalse(p.print().contains("Do you want to exit?"));
        p.tap("back");
        p.tap("llNo");
        p.tap("back");
        p.tap("back");
        // After "No" and two more backs, no exit dialog is left on screen.
        assertFalse(p.print().contains("Do you want to exit?"));
        p.tap("back");
        p.tap("llYes");
        // "Yes" leads to ActivityThankYou, whose d1 panel stays hidden until back is pressed.
        assertEquals(ActivityThankYou.class, p.screen().getClass());
        View d1 = p.screen().findViewById(R.id.d1);
        assertEquals(View.GONE, d1.getVisibility());
        p.tap("back");
        assertEquals(View.VISIBLE, d1.getVisibility());
        p.tap("btn_no");
        // btn_no returns to the main menu. The second pass, with btn_yes, reaches ActivityThanks.
        assertEquals(J_Main_Menu.class, p.screen().getClass());
        p.tap("back");
        p.tap("llYes");
        p.tap("back");
        p.tap("btn_yes");
        assertEquals(ActivityThanks.class, p.screen().getClass());
        p.tap("rate");
        assertEquals("market://details?id=com.taltavan.lovevideostatus", p.leaving().get(0).getDataString());
        p.tap("exit");
        // Exit leaves no activity, so screen() is null.
        assertNull(p.screen());
    }

    @Test
    public void withoutPromoAppsTheGridGivesWayAndYesGoesStraightToThanks() {
        // An empty Displayrecord feed means there are no promo apps. Boot then goes straight to
        // the menu, and "Yes" leads directly to ActivityThanks.
        Phone p = Phone.boot(Phone.feeds("Displayrecord.json", s -> "{}"));
        assertEquals(J_Main_Menu.class, p.screen().getClass());
        p.tap("back");
        p.tap("llYes");
        assertEquals(ActivityThanks.class, p.screen().getClass());
    }
}
