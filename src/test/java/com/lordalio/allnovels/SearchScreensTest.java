/*
 * Robolectric tests for the two search screens opened from MainActivity cards: one over the
 * Unicode books of every category, one over the PDF books. open returns to home, taps a card and
 * reads the loaded rows. search types a query and returns the recycler view's child count, which
 * these asserts treat as one child per listed book.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import app.categories.PdfBookSearchFragment;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Each query is the lowercase value of one field of book a in searchMatchesEveryField: Ta
     * title, Wb writer, Ec English name, Xd English writer, Ge genre, Cf category. No other field,
     * and not the Q book, contains it, so each hit shows that one field is searched.
     */
    private static final String[] QUERIES = {"ta", "wb", "ec", "xd", "ge", "cf"};

    /**
     * Going back first lets this work from either search screen. The idle lets the list load
     * before its texts are read.
     */
    private static List<String> open(MainActivity a, int card) {
        a.onBackPressed();
        a.findViewById(card).performClick();
        Fixtures.idle();
        return Fixtures.texts(a.findViewById(R.id.recyclerView));
    }

    private static int search(MainActivity a, String query) {
        ((EditText) a.findViewById(R.id.searchView)).setText(query);
        return ((ViewGroup) a.findViewById(R.id.recyclerView)).getChildCount();
    }

    /**
     * bookTitle and novelNameUrdu share t, and writerName and writerNameUrdu share w. The
     * remaining id and link keys are empty.
     */
    private static String book(String t, String w, String e, String x, String g, String c) {
        return "{'bookTitle':'" + t + "','novelNameUrdu':'" + t + "','writerName':'" + w + "','writerNameUrdu':'" + w
                + "','novelNameEnglish':'" + e + "','writerNameEnglish':'" + x + "','genre':'" + g + "','category':'" + c
                + "','id':'','fileType':'','imageLink':'','pdfLink':'','appName':''}";
    }

    // All books of every category, filtered as typed; one tips dialog.
    @Test
    public void searchScreens() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        List<String> rows = open(a, R.id.searchUnicodeCard);
        // The tips dialog shown when the first search screen opens.
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertTrue(rows.containsAll(List.of("Chand  |  (Nimra)", "Bano  |  (Razia)", "Alif  |  (Umera)")));
        assertEquals(3, search(a, ""));
        assertEquals(1, search(a, "romance"));
        tips.dismiss();
        rows = open(a, R.id.searchPdfCard);
        // Opening the second search screen shows no new dialog: the latest is still the one
        // already dismissed.
        assertSame(tips, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(rows.containsAll(List.of("Raja  |  (Razia)", "Jannat  |  (Nimra)", "Peer  |  (Umera)")));
        assertEquals(3, search(a, ""));
        // Case is ignored, so SOCIAL matches two of the three PDF books.
        assertEquals(2, search(a, "SOCIAL"));
    }

    // Overlapping loads list every book once.
    @Test
    public void overlappingLoadsListEachBookOnce() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        PdfBookSearchFragment f = new PdfBookSearchFragment();
        Fixtures.show(a, f);
        // A load that overlaps the one the fragment starts itself, yet the count must stay at 3.
        f.loadBooks();
        Fixtures.idle();
        assertEquals(3, search(a, ""));
    }

    // Each of the six fields matches, ignoring case; empty query brings all back.
    @Test
    public void searchMatchesEveryField() throws Exception {
        // One category K holding two books in both trees. Book b has Q in every field, so only
        // book a can match the queries.
        String books = "{'K':{'a':" + book("Ta", "Wb", "Ec", "Xd", "Ge", "Cf") + ",'b':" + book("Q", "Q", "Q", "Q", "Q", "Q") + "}}";
        MainActivity a = Fixtures.start("{'AllUrduNovels':{'UNICodeBooks':" + books + ",'PDFBooks':" + books + "}}");
        for (int card : new int[] {R.id.searchUnicodeCard, R.id.searchPdfCard}) {
            open(a, card);
            for (String query : QUERIES) {
                assertEquals(query, 1, search(a, query));
                assertEquals(query, 1, search(a, query.toUpperCase()));
            }
            assertEquals(0, search(a, "zz"));
            assertEquals(2, search(a, ""));
        }
    }
}
