/*
 * Robolectric tests for the PDF screens. They cover the category list reached from MainActivity,
 * PDFBooksList for one category, and PDFShow, which downloads a link into app storage, records it
 * in my_downloads and displays it. The lists are built from the Fixtures.TREE database JSON, and
 * Fixtures.database swaps that data before a pull to refresh. Loading and downloading finish
 * outside the test's direct call, so tests call Fixtures.idle or poll with await before asserting.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.menu.DownloadsDbHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.lordalio.allnovels.PDFBooks.PDFBooksList;
import com.lordalio.allnovels.PDFBooks.PDFShow;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    /**
     * Setting the search text is enough to filter: the tests read the rows right afterwards
     * without idling.
     */
    static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.searchView)).setText(text);
    }

    /**
     * Polls up to 250 times, idling and sleeping 20 ms each round, so it waits about 5 seconds at
     * most. It returns quietly on timeout and leaves the asserts that follow to report the
     * failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Fixtures.idle();
            Thread.sleep(20);
        }
    }

    /**
     * Starts PDFShow with pdfLink and the book extras. novelEnglish "Peer English" is also the
     * file name the download is stored under, as pdfShow checks with getFileStreamPath.
     */
    static PDFShow show(String link) {
        Intent i = new Intent().putExtra("pdfLink", link).putExtra("id", "f1").putExtra("novelEnglish", "Peer English")
                .putExtra("novelUrdu", "Peer").putExtra("writerUrdu", "Umera").putExtra("categoryName", "Famous Novels");
        return Robolectric.buildActivity(PDFShow.class, i.setClass(RuntimeEnvironment.getApplication(), PDFShow.class)).setup().get();
    }

    /**
     * Counts the my_downloads rows through a fresh DownloadsDbHelper on the same context, so it
     * sees what the activity wrote.
     */
    static long downloads(Activity a) {
        return DatabaseUtils.queryNumEntries(new DownloadsDbHelper(a).getReadableDatabase(), "my_downloads");
    }

    // PDF categories list, search, pull to refresh, a row opens PDFBooksList.
    @Test
    public void pdfCategories() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        a.findViewById(R.id.pdfBooksCard).performClick();
        Fixtures.idle();
        // Categories come in the order of the TREE data: Famous Novels, then Social.
        assertEquals(Arrays.asList("Famous Novels", "Social"), Fixtures.rows(a));
        // Matching ignores case: SOC finds Social.
        search(a, "SOC");
        assertEquals(Arrays.asList("Social"), Fixtures.rows(a));
        // Renames the Social category to Horror in the stored data. The list shows the change only
        // after the pull reloads it.
        Fixtures.database(Fixtures.TREE.replace("'Social':{", "'Horror':{"));
        Fixtures.pull(a.findViewById(R.id.swipeRefreshLayout));
        assertEquals(Arrays.asList("Famous Novels", "Horror"), Fixtures.rows(a));
        ((ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFBooksList.class.getName(), next.getComponent().getClassName());
        // The tapped category is passed on in the poetryType extra.
        assertEquals("Famous Novels", next.getStringExtra("poetryType"));
    }

    /**
     * Keeps only rows containing " By ", the English title and writer line. Each book then counts
     * once even though it shows four text rows.
     */
    static List<String> names(Activity a) {
        return Fixtures.rows(a).stream().filter(t -> t.contains(" By ")).collect(Collectors.toList());
    }

    // PDF books of a category, last first, search, a row opens PDFShow with the book's extras.
    @Test
    public void pdfBooks() throws Exception {
        PDFBooksList a = Fixtures.open(Fixtures.TREE, PDFBooksList.class, "poetryType", "Famous Novels");
        // Four rows per book. Jannat comes before Peer, because the last book in the data is
        // listed first.
        assertEquals(Arrays.asList("Jannat  |  (Nimra)", "Jannat English By Nimra Ahmed", "PDF | Genre: Social",
                "Category: Famous Novels | Novels", "Peer  |  (Umera)", "Peer English By Umera Ahmed",
                "PDF | Genre: Spiritual", "Category: Famous Novels | Novels"), Fixtures.rows(a));
        search(a, "umera");
        assertEquals(Arrays.asList("Peer English By Umera Ahmed"), names(a));
        ((ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFShow.class.getName(), next.getComponent().getClassName());
        // These extras come from the tapped book's fields. imageLink and pdfLink are empty in this
        // data.
        String[] keys = {"id", "novelUrdu", "novelEnglish", "writerUrdu", "writerEnglish", "novelGenre", "fileType",
            "imageLink", "pdfLink", "appName", "categoryName"};
        String[] values = {"f1", "Peer", "Peer English", "Umera", "Umera Ahmed", "Spiritual", "PDF", "", "", "Novels",
            "Famous Novels"};
        for (int i = 0; i < keys.length; i++) {
            // The key doubles as the assert message, so a failure names the extra that differed.
            assertEquals(keys[i], values[i], next.getStringExtra(keys[i]));
        }
    }

    // Overlapping loads list each book once; a closed list gets no more data.
    @Test
    public void pdfBooksReloadAndClose() throws Exception {
        PDFBooksList a = Fixtures.open(Fixtures.TREE, PDFBooksList.class, "poetryType", "Famous Novels");
        // Two loads run back to back before idling, so both results arrive together. The list must
        // still name each book once, 2 in all.
        a.loadNovels();
        a.loadNovels();
        Fixtures.idle();
        assertEquals(2, names(a).size());
        // A separate activity, started with the same extra, used to test loading after the screen
        // is gone.
        ActivityController<PDFBooksList> closed = Robolectric.buildActivity(PDFBooksList.class,
                new Intent().putExtra("poetryType", "Famous Novels")).setup();
        // Remembers the adapter that was set up when the activity was created.
        Object shown = closed.get().adapter;
        // A load starts and the activity is destroyed before idling, so the load completes on a
        // destroyed screen. The adapter must stay the same object.
        closed.get().loadNovels();
        closed.destroy();
        Fixtures.idle();
        assertSame(shown, closed.get().adapter);
    }

    // The PDF list search matches each of its six fields, ignoring case; empty text shows all.
    @Test
    public void pdfSearchFields() throws Exception {
        // Gives the Urdu title and the Urdu writer values that differ from the English ones, so a
        // query can hit each field alone.
        PDFBooksList a = Fixtures.open(Fixtures.TREE.replace("Urdu':'Peer'", "Urdu':'Kamil'")
                .replace("Urdu':'Nimra'", "Urdu':'Sheikh'"), PDFBooksList.class, "poetryType", "Famous Novels");
        // Each case pairs a query with the first words of the matching English titles, joined by
        // commas. For example, sheikh hits only Jannat's Urdu writer, famous hits both books
        // through their category, and zzz gives the empty string.
        String[][] cases = {{"KAMIL", "Peer"}, {"jannat english", "Jannat"}, {"sheikh", "Jannat"},
            {"umera ahmed", "Peer"}, {"spiritual", "Peer"}, {"famous", "Jannat,Peer"}, {"", "Jannat,Peer"}, {"zzz", ""}};
        for (String[] c : cases) {
            search(a, c[0]);
            // Reduces each " By " row to its first word, e.g. "Peer English By Umera Ahmed"
            // becomes Peer.
            assertEquals(c[0], c[1], names(a).stream().map(t -> t.split(" ")[0]).collect(Collectors.joining(",")));
        }
    }

    // PDFShow downloads the link into app storage with progress, records it, shows it; back stays; delete reopens.
    @Test
    public void pdfShow() throws Exception {
        // A temporary file holding a short PDF header serves as the download source through its
        // file URI.
        File pdf = File.createTempFile("book", ".pdf");
        Files.writeString(pdf.toPath(), "%PDF-1.4 test");
        PDFShow s = show(pdf.toURI().toString());
        // The PDF view turns visible once the download has finished.
        await(() -> s.pdfView.getVisibility() == View.VISIBLE);
        File stored = s.getFileStreamPath("Peer English");
        assertEquals("%PDF-1.4 test", Files.readString(stored.toPath()));
        // The viewer shows the stored copy, not the temporary source file.
        assertEquals(stored, ((PDFView) s.findViewById(R.id.pdfView)).getDocument());
        assertTrue(s.pdfView.getHeight() > 0);
        assertEquals(View.GONE, s.findViewById(R.id.progressText).getVisibility());
        // The seek bar ends at 100 when the whole file has been read, and the progress text is
        // hidden by then.
        assertEquals(100, s.seekBar.getProgress());
        assertEquals(1, downloads(s));
        // Back leaves the screen open.
        s.onBackPressed();
        assertFalse(s.isFinishing());
        // Delete removes the stored copy, finishes the screen and starts PDFShow again with the
        // same link and book, so the book downloads afresh.
        s.findViewById(R.id.deletePDF).performClick();
        assertFalse(stored.exists());
        assertTrue(s.isFinishing());
        Intent again = shadowOf(s).getNextStartedActivity();
        assertEquals(PDFShow.class.getName(), again.getComponent().getClassName());
        assertEquals(pdf.toURI().toString(), again.getStringExtra("pdfLink"));
        assertEquals("Peer English", again.getStringExtra("novelEnglish"));
    }

    // A bad pdfLink shows "Unable to Download this PDF" and records nothing; delete with no file does nothing; quit finishes.
    @Test
    public void pdfShowFailure() throws Exception {
        // A link that is not a valid URL makes the download fail.
        PDFShow s = show("no such link");
        // Waits until a toast appears, since the failure is reported only after the download
        // attempt ends.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to Download this PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads(s));
        assertEquals(View.GONE, s.pdfView.getVisibility());
        assertFalse(s.getFileStreamPath("Peer English").exists());
        // With no stored file, delete neither finishes the screen nor starts another one.
        s.findViewById(R.id.deletePDF).performClick();
        assertFalse(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
        s.findViewById(R.id.quitBtn).performClick();
        assertTrue(s.isFinishing());
    }
}
