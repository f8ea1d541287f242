/*
 * Robolectric tests for the Unicode text screens: the category list from MainActivity,
 * UnicodeBooksList for one category, UnicodeBookPagesList for one book, and PagesView with share,
 * copy, favorite and zoom. row finds a list item by its text, and tap clicks a view and returns
 * the activity it started, if any. Saved books and pages are read back straight from the
 * my_unicode and my_favorite tables.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.categories.CategoryListFragment;
import app.menu.BooksDbHelper;
import app.menu.FavoritesDbHelper;

import com.lordalio.allnovels.UnicodeTextBooks.PagesView;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBookPagesList;
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBooksList;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnicodeScreensTest {

    /**
     * Finds the view holding the text, then climbs parents up to the child of the RecyclerView,
     * the whole item. Clicks then reach the row's own listener, and its icons can be found inside
     * it.
     */
    private static View row(Activity a, String text) {
        View v = Fixtures.withText(a.findViewById(R.id.recyclerView), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Returns null when the click starts nothing, which offlineShareAlert relies on.
     */
    private static Intent tap(Activity a, View v) {
        v.performClick();
        Fixtures.idle();
        return shadowOf(a).getNextStartedActivity();
    }

    // Categories from the home card, search filter, pull to refresh, row opens its books.
    @Test
    public void categories() throws Exception {
        // Keeps the file Fixtures.database writes, so the test can rewrite it later.
        File file = Fixtures.database(Fixtures.TREE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fixtures.idle();
        tap(a, a.findViewById(R.id.unicodeTextCard));
        assertEquals(List.of("New Writers", "Romance"), Fixtures.rows(a));
        EditText search = a.findViewById(R.id.searchView);
        search.setText("ROM");
        assertEquals(List.of("Romance"), Fixtures.rows(a));
        search.setText("");
        assertEquals(List.of("New Writers", "Romance"), Fixtures.rows(a));
        // Replaces the stored data with a single Poetry category. The list shows it only after the
        // pull reloads.
        Files.writeString(file.toPath(), "{\"AllUrduNovels\":{\"UNICodeBooks\":{\"Poetry\":{}}}}");
        Fixtures.pull(a.findViewById(R.id.swipeRefreshLayout));
        assertEquals(List.of("Poetry"), Fixtures.rows(a));
        // Tapping the whole item passes the category name on as poetryType.
        assertEquals("Poetry", tap(a, row(a, "Poetry")).getStringExtra("poetryType"));
    }

    // Overlapping loads show each category once; leaving before the data arrives is safe.
    @Test
    public void categoriesReloadAndLeave() throws Exception {
        MainActivity a = Fixtures.start(Fixtures.TREE);
        CategoryListFragment f = new CategoryListFragment();
        Fixtures.show(a, f);
        // A second load on a fragment that has already loaded. Each category must still appear
        // once.
        f.loadCategories();
        Fixtures.idle();
        assertEquals(List.of("New Writers", "Romance"), Fixtures.rows(a));
        // A new fragment is shown and at once replaced by the home screen before idling, so its
        // load finishes after it is gone. The home card being found shows the activity carried on.
        Fixtures.show(a, new CategoryListFragment());
        a.findViewById(R.id.bottom_home).performClick();
        Fixtures.idle();
        assertNotNull(a.findViewById(R.id.unicodeTextCard));
    }

    // Last book first; a row opens its pages; the heart saves it.
    @Test
    public void booksOfCategory() throws Exception {
        UnicodeBooksList a = Fixtures.open(Fixtures.TREE, UnicodeBooksList.class, "poetryType", "New Writers");
        assertEquals(List.of("Bano  |  (Razia)", "Alif  |  (Umera)"),
                Fixtures.rows(a).stream().filter(s -> s.contains("|  (")).toList());
        Intent i = tap(a, row(a, "Alif  |  (Umera)"));
        assertEquals(UnicodeBookPagesList.class.getName(), i.getComponent().getClassName());
        assertEquals("New Writers", i.getStringExtra("category"));
        assertEquals("Alif", i.getStringExtra("bookName"));
        row(a, "Alif  |  (Umera)").findViewById(R.id.favoriteIcon).performClick();
        // Exactly one row is expected, holding the book's title and its category.
        try (Cursor c = new BooksDbHelper(a).getReadableDatabase().rawQuery(
                "SELECT book_title, category_type FROM my_unicode", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Alif", c.getString(0));
            assertEquals("New Writers", c.getString(1));
            assertEquals(1, c.getCount());
        }
    }

    // A book without one of the searched keys is still searched and the rest are matched.
    @Test
    public void booksSearchWithMissingKey() throws Exception {
        // Drops every genre entry whose value is Social, so a New Writers book lacks the key. The
        // search must skip the missing field and still match Alif by its genre.
        UnicodeBooksList a = Fixtures.open(Fixtures.TREE.replace("'genre':'Social',", ""), UnicodeBooksList.class,
                "poetryType", "New Writers");
        ((EditText) a.findViewById(R.id.searchView)).setText("spiritual");
        assertEquals(List.of("Alif  |  (Umera)"), Fixtures.rows(a).stream().filter(s -> s.contains("|  (")).toList());
    }

    // Pages keep their order; a row opens PagesView with the page.
    @Test
    public void pagesOfBook() throws Exception {
        UnicodeBookPagesList a = Fixtures.open(Fixtures.TREE, UnicodeBookPagesList.class, "category", "New Writers", "bookName", "Alif");
        assertEquals(List.of("First Page", "Second Page"), Fixtures.rows(a));
        Intent i = tap(a, row(a, "First Page"));
        assertEquals(PagesView.class.getName(), i.getComponent().getClassName());
        // The detail extra keeps the raw _n markers; PagesView turns them into line breaks, as
        // pageActions shows.
        assertEquals("line one_nline two", i.getStringExtra("detail"));
        assertEquals("First Page", i.getStringExtra("title"));
        assertEquals("1", i.getStringExtra("id"));
    }

    // Line breaks shown, shared and copied; favorite saved, zoom by 1sp.
    @Test
    public void pageActions() throws Exception {
        PagesView a = Fixtures.open(Fixtures.TREE, PagesView.class, "detail", "line one_nline two", "title", "First Page", "id", "1");
        TextView text = a.findViewById(R.id.poetryview);
        // Each _n in detail is shown as a newline.
        assertEquals("line one\nline two", text.getText().toString());
        // The text's container was laid out with a height, so the page is not collapsed.
        assertTrue(((View) text.getParent()).getHeight() > 0);
        Intent chooser = tap(a, a.findViewById(R.id.shareText));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text carries the converted newlines.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("line one\nline two", send.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.copyText).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("line one\nline two", clip.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.favIcon).performClick();
        try (Cursor c = new FavoritesDbHelper(a).getReadableDatabase().rawQuery(
                "SELECT poetry_id, poetry_title, poetry_detail FROM my_favorite", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("1", c.getString(0));
            assertEquals("First Page", c.getString(1));
            // The favorite stores detail in its raw _n form, not the displayed text.
            assertEquals("line one_nline two", c.getString(2));
        }
        ViewGroup zoom = a.findViewById(R.id.zoomControl);
        float size = text.getTextSize();
        // scaledDensity is pixels per sp, so each zoom step adds or removes 1 sp.
        float sp = a.getResources().getDisplayMetrics().scaledDensity;
        // Child 1 zooms in by one step. Child 0 zooms out and is pressed twice, so size + sp − sp
        // − sp ends one sp below the start.
        zoom.getChildAt(1).performClick();
        assertEquals(size + sp, text.getTextSize(), 0.01);
        zoom.getChildAt(0).performClick();
        zoom.getChildAt(0).performClick();
        assertEquals(size - sp, text.getTextSize(), 0.01);
    }

    // Offline, share shows the Connectivity dialog and starts nothing.
    @Test
    public void offlineShareAlert() throws Exception {
        PagesView a = Fixtures.open(Fixtures.TREE, PagesView.class, "detail", "words", "title", "T", "id", "2");
        // Goes offline after opening, so only the share tap meets the missing connection.
        Fixtures.offline();
        // Clears earlier dialogs, so the latest one is the dialog raised by share.
        ShadowAlertDialog.reset();
        assertNull(tap(a, a.findViewById(R.id.shareText)));
        assertEquals("Connectivity", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
