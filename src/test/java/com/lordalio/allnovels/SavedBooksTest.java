/*
 * Robolectric tests for saved books. They cover the downloads tab, built from the my_downloads
 * table and the app's files; PDFShowDownloaded, which opens one saved download; and favorites
 * saved to my_unicode from UnicodeBooksList. saveDownload writes one record and, on request, the
 * file named by its novelEnglish value. tab opens MainActivity on Fixtures.TREE and switches to a
 * bottom tab. The first saved record is given id 1, as downloadsList checks, and that is the
 * record open("1") refers to.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import app.menu.BooksDbHelper;
import app.menu.DownloadsDbHelper;
import com.lordalio.allnovels.PDFBooks.PDFShowDownloaded;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBookPagesList;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBooksList;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedBooksTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Records one download of "Peer English". The record is written even when withFile is false,
     * which leaves a record with no file at the path PDFShow stores that book under.
     */
    static File saveDownload(boolean withFile) throws Exception {
        new DownloadsDbHelper(app()).saveDownload("f1", "Peer", "Peer English", "Umera", "Umera Ahmed", "PDF",
                "Spiritual", "", "", "Novels", "Famous Novels");
        File file = app().getFileStreamPath("Peer English");
        if (withFile) {
            Files.writeString(file.toPath(), "%PDF-1.4 test");
        }
        return file;
    }

    /**
     * Opens a fresh readable database on each call, so the count reflects what the screens have
     * already written.
     */
    static long count(SQLiteOpenHelper db, String table) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    /**
     * Each call starts a new MainActivity, clicks the bottom navigation item and idles so the list
     * is loaded before it is returned.
     */
    static View tab(int item) throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        a.findViewById(item).performClick();
        Fixtures.idle();
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * The first row; each list here holds a single entry.
     */
    static View row(View list) {
        return ((ViewGroup) list).getChildAt(0);
    }

    /**
     * Starts PDFShowDownloaded with only a record id and the book names, without any file path.
     */
    static PDFShowDownloaded open(String id) {
        Intent i = new Intent().putExtra("id", id).putExtra("novelEnglish", "Peer English")
                .putExtra("novelUrdu", "Peer").putExtra("writerUrdu", "Umera");
        return Robolectric.buildActivity(PDFShowDownloaded.class, i).setup().get();
    }

    // Downloads list rows from my_downloads; a row opens PDFShowDownloaded; a long press removes record and file.
    @Test
    public void downloadsList() throws Exception {
        File file = saveDownload(true);
        View list = tab(R.id.bottom_downloads);
        // One download gives four text rows: names, the English line, file type with genre, then
        // category and app name.
        assertEquals(Arrays.asList("Peer  |  (Umera)", "Peer English By Umera Ahmed", "PDF | Genre: Spiritual",
                "Famous Novels | Novels"), Fixtures.texts(list));
        row(list).performClick();
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PDFShowDownloaded.class.getName(), next.getComponent().getClassName());
        // The id extra is the record's id, 1 for the first insert, not the book id f1.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("Peer English", next.getStringExtra("novelEnglish"));
        assertEquals("Peer", next.getStringExtra("novelUrdu"));
        assertEquals("Umera", next.getStringExtra("writerUrdu"));
        // A long press removes both the record and the file with no confirmation, as the immediate
        // checks show.
        row(list).performLongClick();
        assertEquals(0, count(new DownloadsDbHelper(app()), "my_downloads"));
        assertFalse(file.exists());
    }

    // A long press on a download whose file is missing still removes the record.
    @Test
    public void longPressWithoutFile() throws Exception {
        saveDownload(false);
        // The record has no file behind it, so removing the file cannot succeed, but the record
        // must still go.
        row(tab(R.id.bottom_downloads)).performLongClick();
        assertEquals(0, count(new DownloadsDbHelper(app()), "my_downloads"));
    }

    // PDFShowDownloaded shows the stored file; delete asks, Yes removes record and file.
    @Test
    public void showDownloaded() throws Exception {
        File file = saveDownload(true);
        PDFShowDownloaded s = open("1");
        assertEquals(View.VISIBLE, s.pdfView.getVisibility());
        assertEquals(file, s.pdfView.getDocument());
        // Delete only asks. Nothing is removed until the positive button is pressed.
        s.findViewById(R.id.deletBtn).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete This Book?", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles before counting, because the removal may finish on the main looper after the
        // click.
        Fixtures.idle();
        assertEquals(0, count(new DownloadsDbHelper(app()), "my_downloads"));
        assertFalse(file.exists());
    }

    // With no file the stale record is dropped on open; Yes on delete with the file gone still removes the record.
    @Test
    public void showDownloadedWithoutFile() throws Exception {
        // Record 1 exists but its file does not. Opening it hides the viewer and drops the record.
        saveDownload(false);
        assertEquals(View.GONE, open("1").pdfView.getVisibility());
        assertEquals(0, count(new DownloadsDbHelper(app()), "my_downloads"));
        // Opened before any second record exists. A record is then saved with its file, and the
        // file is deleted, so the delete finds a record but no file.
        PDFShowDownloaded s = open("2");
        saveDownload(true).delete();
        s.findViewById(R.id.deletBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
        assertEquals(0, count(new DownloadsDbHelper(app()), "my_downloads"));
    }

    // The heart in UnicodeBooksList saves a favorite; the favorites tab lists it, opens its pages, its heart removes it.
    @Test
    public void favoriteBooks() throws Exception {
        UnicodeBooksList books = Fixtures.open(Fixtures.TREE, UnicodeBooksList.class, "poetryType", "New Writers");
        // Taps the heart on the first row, Bano, since the last book of New Writers is listed
        // first.
        row(books.findViewById(R.id.recyclerView)).findViewById(R.id.favoriteIcon).performClick();
        View list = tab(R.id.bottom_favorites);
        // Favorite rows show Type: Text and the category, with no app name.
        assertEquals(Arrays.asList("Bano  |  (Razia)", "Bano English By Razia Butt", "Type: Text | Genre: Social",
                "Category: New Writers"), Fixtures.texts(list));
        row(list).performClick();
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(UnicodeBookPagesList.class.getName(), next.getComponent().getClassName());
        // The favorite keeps the category and title needed to reopen its pages.
        assertEquals("New Writers", next.getStringExtra("category"));
        assertEquals("Bano", next.getStringExtra("bookName"));
        // The heart removes the record at once, as the count shows, but the list empties only
        // after idling.
        row(list).findViewById(R.id.favoriteIcon).performClick();
        assertEquals(0, count(new BooksDbHelper(app()), "my_unicode"));
        Fixtures.idle();
        assertEquals(Arrays.asList(), Fixtures.texts(list));
    }
}
