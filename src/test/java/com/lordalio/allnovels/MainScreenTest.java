/*
 * Robolectric checks of the main screen's chrome around frame_layout: the toolbar, the options
 * menu, the floating button's sheet, the drawer, bottom navigation and back. Many actions pass
 * through an interstitial counted by adCounter. The first action after start, and every fourth one
 * after it, waits for the ad, so its effect appears only after Fixtures.idle runs the main loop;
 * the other actions take effect at once. The helpers find views by walking the view tree and read
 * the intents and dialogs that Robolectric records.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ActionMenuView;
import android.widget.ImageButton;
import android.widget.ListView;

import app.menu.BoldTypefaceSpan;
import app.menu.ExitConfirmAction;
import app.menu.OpenHomeAction;
import app.menu.OpenMenuAction;
import app.menu.OpenPdfBooksAction;
import app.menu.RateAppAction;
import java.util.List;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lordalio.allnovels.PDFBooks.PDFBooksList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Message of the exit confirmation that quit, close and exit all lead to.
     */
    static final String CLOSE = "Do you want to close?";
    /**
     * Rate link expected from the sheet's rate row, the drawer's rate item and RateAppAction.
     */
    static final String RATE = "market://details?id=com.example.readerapp";
    static final String POLICY = "https://novels-policy.example/";

    /**
     * Data of the next started intent, or null when nothing was started; the intent is taken off
     * the queue.
     */
    private static String next(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }

    /**
     * Home counts as shown only when the unicode card sits inside frame_layout, not anywhere else
     * in the window.
     */
    private static boolean home(MainActivity a) {
        return a.findViewById(R.id.frame_layout).findViewById(R.id.unicodeTextCard) != null;
    }

    /**
     * Only visible texts are read, so a hidden view with the text does not count.
     */
    private static boolean frameShows(MainActivity a, String text) {
        return Fixtures.texts(a.findViewById(R.id.frame_layout)).contains(text);
    }

    /**
     * Newest alert dialog that Robolectric has recorded; null after a reset until another one is
     * built.
     */
    private static AlertDialog alert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The first view of the type under root (root itself included). */
    private static <T extends View> T first(View root, Class<T> type) {
        // Searches depth-first in child order, so the match nearest the top of the tree and
        // earliest among its siblings wins; returns null when there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the toolbar's overflow button and returns the menu's popup list. */
    private static ListView overflow(MainActivity a) {
        // The overflow button is the ImageButton inside the toolbar's ActionMenuView. After the
        // loop runs, the popup is the newest window, so the last window view holds its list.
        first(first(a.findViewById(R.id.toolbar), ActionMenuView.class), ImageButton.class).performClick();
        Fixtures.idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return first(windows.get(windows.size() - 1), ListView.class);
    }

    /** Opens the options menu from the toolbar and taps the item's row. */
    private static void menu(MainActivity a, int item) {
        ListView list = overflow(a);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched by item id, so the menu's order does not matter.
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == item) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
    }

    /** Taps the toolbar's navigation button (the drawer toggle). */
    private static void navigationButton(MainActivity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    // Start screen, topic, interstitial, loading toast.
    @Test
    public void start_showsHomeAndSetsUp() throws Exception {
        // Cleared first so that the assertion sees only the topics from this start.
        FirebaseMessaging.store.topics.clear();
        MainActivity a = Fixtures.start(Fixtures.TREE);
        assertEquals(List.of("All Urdu Novels"), Fixtures.texts(a.findViewById(R.id.toolbar)));
        assertTrue(home(a));
        assertTrue(FirebaseMessaging.store.topics.contains("all"));
        // An interstitial is loaded by the time start returns, ready for the first action that is
        // due for an ad.
        assertNotNull(a.interstitialAd);
        assertTrue(ShadowToast.showedToast("Please Wait Data Is Loading...."));
    }

    // The overflow button shows the options menu; its actions without an ad due; quit/close confirm.
    @Test
    public void optionsMenu_runsActions() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        assertEquals(List.of("Premium App", "Quit", "Close App", "Privacy Policy"), Fixtures.texts(overflow(a)));
        // The first action after start would be due for an ad; a counter of 1 makes the following
        // actions run at once.
        a.adCounter = 1;
        menu(a, R.id.adsBlock);
        assertEquals("market://details?id=com.example.allnovelspremium", next(a));
        menu(a, R.id.pPolicy);
        assertEquals(POLICY, next(a));
        menu(a, R.id.closeApp);
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
        // Declining the close confirmation keeps the activity; accepting the quit confirmation
        // finishes it.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Fixtures.idle();
        assertFalse(a.isFinishing());
        menu(a, R.id.quitBtn);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
        assertTrue(a.isFinishing());
    }

    // Premium offline shows the connectivity dialog (and no loading toast).
    @Test
    public void optionsMenu_premiumOffline() throws Exception {
        Fixtures.offline();
        MainActivity a = Fixtures.start(Fixtures.TREE);
        // Offline, the loading toast is not shown at start.
        assertFalse(ShadowToast.showedToast("Please Wait Data Is Loading...."));
        menu(a, R.id.adsBlock);
        assertEquals("Connectivity", shadowOf(alert()).getTitle().toString());
        assertNull(next(a));
    }

    // Ad every fourth time; impression counts, action after dismissal, next ad loaded; actions without an ad count.
    @Test
    public void ad_everyFourthTime() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        Object first = a.interstitialAd;
        // First action: the ad shows, so the link starts only after the loop runs. The counter is
        // then 1, and a different ad object has been loaded.
        menu(a, R.id.pPolicy);
        assertNull(next(a));
        Fixtures.idle();
        assertEquals(POLICY, next(a));
        assertEquals(1, a.adCounter);
        assertNotNull(a.interstitialAd);
        assertNotSame(first, a.interstitialAd);
        // Actions two to four start their link at once, and each raises the counter by one.
        for (int i = 2; i <= 4; i++) {
            menu(a, R.id.pPolicy);
            assertEquals(POLICY, next(a));
            assertEquals(i, a.adCounter);
        }
        // The fifth action, quit, is due for an ad again: no dialog appears until the loop runs,
        // and the counter reaches 5.
        menu(a, R.id.quitBtn);
        assertNull(alert());
        Fixtures.idle();
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
        assertEquals(5, a.adCounter);
    }

    // An ad that fails to show still runs its action and loads the next ad.
    @Test
    public void ad_failedToShow() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        // Each action's failure callback, called directly, still performs the action: categories,
        // home, the PDF list, the rate link and the exit confirmation.
        new OpenMenuAction(a).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertTrue(frameShows(a, "All Categories"));
        new OpenHomeAction(a).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertTrue(home(a));
        new OpenPdfBooksAction(a).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertEquals(PDFBooksList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        new RateAppAction(a).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertEquals(RATE, next(a));
        new ExitConfirmAction(a).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
        // Reset so that the final alert check sees only the exit confirmation from the loop below.
        ShadowAlertDialog.reset();
        for (int item : new int[] {R.id.layOutAdsFee, R.id.exitLayout}) {
            // Its show posts the failure to the main loop, so the failure arrives only when
            // Fixtures.idle runs.
            InterstitialAd failing = new InterstitialAd("unit") {
                @Override
                public void show(Activity activity) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("not shown")));
                }
            };
            a.interstitialAd = failing;
            tap(a, R.id.fab);
            ShadowDialog.getLatestDialog().findViewById(item).performClick();
            Fixtures.idle();
            // A different ad has been loaded in place of the one that failed.
            assertNotSame(failing, a.interstitialAd);
        }
        // Both sheet rows still performed their action: the rate link started and the exit
        // confirmation opened.
        assertEquals(RATE, next(a));
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
    }

    // FAB bottom sheet: rate (ad first), contact, cancel, exit.
    @Test
    public void fab_bottomSheet() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        tap(a, R.id.fab);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rate row closes the sheet at once, but as the first action it waits for the ad
        // before its link starts.
        sheet.findViewById(R.id.layOutAdsFee).performClick();
        assertFalse(sheet.isShowing());
        assertNull(next(a));
        Fixtures.idle();
        assertEquals(RATE, next(a));
        tap(a, R.id.fab);
        // Contact starts its link at once, with no ad.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCOntactUS).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=15550000000", next(a));
        tap(a, R.id.fab);
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.cancelButton).performClick();
        assertFalse(sheet.isShowing());
        tap(a, R.id.fab);
        ShadowDialog.getLatestDialog().findViewById(R.id.exitLayout).performClick();
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
        // Accepting the confirmation reached from the sheet finishes the activity.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
        assertTrue(a.isFinishing());
    }

    // Drawer items (famous and, as the fifth action, exit with ad due), the drawer closes.
    @Test
    public void drawer_items() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        View drawer = a.findViewById(R.id.nav_view);
        navigationButton(a);
        assertTrue(drawer.isShown());
        // nav_famous closes the drawer and, as the first action, waits for the ad before the PDF
        // list starts with Famous Novels.
        tap(a, R.id.nav_famous);
        assertFalse(drawer.isShown());
        assertNull(shadowOf(a).getNextStartedActivity());
        Fixtures.idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFBooksList.class.getName(), i.getComponent().getClassName());
        assertEquals("Famous Novels", i.getStringExtra("poetryType"));
        // Categories, home and rate are actions two to four, so they act at once.
        tap(a, R.id.nav_categories);
        assertTrue(frameShows(a, "All Categories"));
        tap(a, R.id.nav_home);
        assertTrue(home(a));
        tap(a, R.id.nav_rate);
        assertEquals(RATE, next(a));
        // Exit is the fifth action, so its confirmation appears only after the ad, once the loop
        // runs.
        tap(a, R.id.nav_exit);
        assertNull(alert());
        Fixtures.idle();
        assertEquals(CLOSE, shadowOf(alert()).getMessage());
        assertTrue(alert().isShowing());
    }

    // Bottom navigation swaps the screen in frame_layout.
    @Test
    public void bottomNavigation_showsScreens() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        tap(a, R.id.bottom_favorites);
        assertTrue(frameShows(a, "Favorite Books"));
        tap(a, R.id.bottom_downloads);
        assertTrue(frameShows(a, "Downloads"));
        tap(a, R.id.bottom_home);
        assertTrue(home(a));
    }

    // Back closes the drawer, else puts home back.
    @Test
    public void back_closesDrawerElseHome() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        // Downloads is shown first so that the second back can be seen to bring home back.
        tap(a, R.id.bottom_downloads);
        View drawer = a.findViewById(R.id.nav_view);
        navigationButton(a);
        // With the drawer open, back only closes the drawer and the screen stays.
        a.onBackPressed();
        assertFalse(drawer.isShown());
        assertTrue(frameShows(a, "Downloads"));
        a.onBackPressed();
        assertTrue(home(a));
    }

    // Every drawer item title carries BoldTypefaceSpan.
    @Test
    public void drawerMenu_boldFont() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        Menu m = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        assertEquals(5, m.size());
        for (int j = 0; j < m.size(); j++) {
            Spanned t = (Spanned) m.getItem(j).getTitle();
            assertEquals(1, t.getSpans(0, t.length(), BoldTypefaceSpan.class).length);
        }
    }
}
