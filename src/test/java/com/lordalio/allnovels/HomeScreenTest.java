/*
 * Robolectric checks of the home screen's cards; each test starts MainActivity on Fixtures.TREE,
 * so the category names asserted come from that tree. Some cards swap a screen into frame_layout,
 * read back through tap, and others start an activity, read through started. The two online links
 * also need a network.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.lordalio.allnovels.PDFBooks.PDFBooksList;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBooksList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runs the main loop after the click so that a fragment transaction or a pending ad dismissal
     * completes before the visible texts of frame_layout are read.
     */
    private static List<String> tap(MainActivity a, int card) {
        a.findViewById(card).performClick();
        Fixtures.idle();
        return Fixtures.texts(a.findViewById(R.id.frame_layout));
    }

    /**
     * Takes the next started intent off Robolectric's queue, so each call sees a new one, and null
     * once none is left.
     */
    private static Intent started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    // The slider and the cards that swap the screen in frame_layout.
    @Test
    public void cardsShowScreens() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        assertEquals(7, ((ViewGroup) a.findViewById(R.id.imageSlider)).getChildCount());
        assertTrue(tap(a, R.id.unicodeTextCard).containsAll(List.of("New Writers", "Romance")));
        // Back returns to home so that the next card's view exists again.
        a.onBackPressed();
        assertTrue(tap(a, R.id.pdfBooksCard).containsAll(List.of("Famous Novels", "Social")));
        a.onBackPressed();
        assertTrue(tap(a, R.id.searchPdfCard).contains("Search From All PDF Books"));
        a.onBackPressed();
        assertTrue(tap(a, R.id.searchUnicodeCard).contains("Search From Unicode Books"));
    }

    // Cards that start screens (Famous Novels after the due ad) and the online links.
    @Test
    public void cardsStartActivities() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        a.findViewById(R.id.famousNovelsCard).performClick();
        // The first action is due for an ad, so nothing starts until the main loop runs; then the
        // list opens with the category as poetryType.
        assertNull(started(a));
        Fixtures.idle();
        Intent i = started(a);
        assertEquals(PDFBooksList.class.getName(), i.getComponent().getClassName());
        assertEquals("Famous Novels", i.getStringExtra("poetryType"));
        // Taps two to four start at once. After the loop runs, the fifth tap is due for an ad
        // again, so one action in four waits for an ad.
        for (int tap = 2; tap <= 4; tap++) {
            a.findViewById(R.id.famousNovelsCard).performClick();
            assertEquals("Famous Novels", started(a).getStringExtra("poetryType"));
        }
        Fixtures.idle();
        a.findViewById(R.id.famousNovelsCard).performClick();
        assertNull(started(a));
        Fixtures.idle();
        assertEquals("Famous Novels", started(a).getStringExtra("poetryType"));
        tap(a, R.id.newWritersCard);
        i = started(a);
        assertEquals(UnicodeBooksList.class.getName(), i.getComponent().getClassName());
        assertEquals("New Writers", i.getStringExtra("poetryType"));
        tap(a, R.id.youTubeCard);
        i = started(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().contains("youtube.com"));
        tap(a, R.id.facebookCard);
        i = started(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().contains("facebook"));
    }

    // Offline, YouTube and Facebook show the Connectivity alert and start nothing.
    @Test
    public void offlineLinksAlert() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        // Set after start, so the home screen is already built when the link taps find no network.
        Fixtures.offline();
        for (int card : new int[] {R.id.youTubeCard, R.id.facebookCard}) {
            // Reset so that getLatestAlertDialog can only return a dialog from this card's tap.
            ShadowAlertDialog.reset();
            tap(a, card);
            assertEquals("Connectivity", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertNull(started(a));
        }
    }
}
