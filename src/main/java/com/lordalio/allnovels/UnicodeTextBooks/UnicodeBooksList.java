/*
 * Reads the category from the "poetryType" extra and keeps a live Realtime Database listener on
 * that category's node, turning each child into a BookEntry with six text fields. loadBooks
 * detaches the previous listener and attaches a new one whose onDataChange rebuilds the shared
 * books list and a fresh BooksAdapter. It also installs a search listener that filters that list
 * across all six fields. Pull-to-refresh waits three seconds and calls loadBooks again, and
 * onDestroy detaches the last listener.
 */
package com.lordalio.allnovels.UnicodeTextBooks;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SnapshotStrings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataChildren;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.lordalio.allnovels.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import ui.BookEntry;
import ui.BooksAdapter;

/**
 * Lists the books under AllUrduNovels/UNICodeBooks/<category>, with text search and
 * pull-to-refresh.
 */
public class UnicodeBooksList extends AppCompatActivity {

    public DatabaseReference database;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    /**
     * Replaced on every data delivery and on every search keystroke; the RecyclerView shows
     * whichever adapter was set last.
     */
    public BooksAdapter adapter;
    public SearchView searchView;
    /**
     * All books from the latest delivery. Search builds a separate list of matches and never
     * changes this one.
     */
    public ArrayList<BookEntry> books;
    public RecyclerView recyclerView;
    /**
     * Comes from the "poetryType" extra. It serves as both the toolbar title and the path segment
     * under UNICodeBooks.
     */
    public String category;
    /** The listener of the last load; null before the first. */
    public ValueEventListener booksListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_book_list);

        // The same value must still be in the field when removeBooksListener rebuilds the path.
        category = getIntent().getStringExtra("poetryType");

        progressBar = findViewById(R.id.profressBarId);

        MobileAds.initialize(this, new AdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(category);
        Typeface font = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        title.setTypeface(font);
        TextView tb_title = toolbar.findViewById(R.id.tb_title);
        tb_title.setText("All Urdu Novels");
        tb_title.setTypeface(Typeface.createFromAsset(getAssets(), "noto_font.ttf"));

        //recyclerView
        // 1 = vertical orientation
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // Reverse layout puts the first child of a delivery at the bottom, so children A, B and C
        // read C, B, A from the top down. This is the opposite of the page list screen.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        database = FirebaseDatabase.getInstance().getReference();
        // keepSynced is called on the root reference, so the client keeps the whole database
        // synced in its local cache.
        database.keepSynced(true);
        tracking.Tracker.getInstance().start();

        //array
        books = new ArrayList<>();

        // The first load starts before the refresh listener is set.
        loadBooks();

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    public final void loadBooks() {
        // Clearing the old list and notifying its adapter empties the screen at once, before the
        // new data arrives.
        if (books != null) {
            books.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

        // The old adapter still points to the cleared list until onDataChange installs a new
        // adapter over this one.
        books = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removeBooksListener();

        // The listener is called once with the current data and again on every later change
        // anywhere under the category node.
        database.child("AllUrduNovels")
                .child("UNICodeBooks")
                .child(category)
                .addValueEventListener(booksListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        // Every delivery holds all books, so it replaces what an earlier one added.
                        books.clear();
                        DataChildren iterable = snapshot.getChildren();
                        Iterator<NamedNode> iterator = iterable.nodes;
                        while (iterator.hasNext()) {
                            NamedNode node = iterator.next();
                            // wrap each child node in a snapshot of its own
                            DataSnapshot dataSnapshot = new DataSnapshot(iterable.parent.reference.child(node.name.key), IndexedNode.from(node.node));
                            BookEntry book = new BookEntry();
                            book.bookTitle = SnapshotStrings.getString(dataSnapshot, "bookTitle");
                            book.writerName = SnapshotStrings.getString(dataSnapshot, "writerName");
                            // The database keys for the English title and writer are
                            // novelNameEnglish and writerNameEnglish, which differ from the
                            // BookEntry field names.
                            book.englishTitle = SnapshotStrings.getString(dataSnapshot, "novelNameEnglish");
                            book.englishWriter  = SnapshotStrings.getString(dataSnapshot, "writerNameEnglish");
                            book.genre = SnapshotStrings.getString(dataSnapshot, "genre");
                            book.category = SnapshotStrings.getString(dataSnapshot, "category");
                            books.add(book);
                        }
                        // A search typed before a delivery is not applied again, so each delivery
                        // shows the full list.
                        adapter = new BooksAdapter(UnicodeBooksList.this, books);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Hidden after the first delivery; later deliveries and refreshes never
                        // show it again.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    // A failed read hides the progress bar and tells the error.
                    @Override
                    public final void onCancelled(final DatabaseError error) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(UnicodeBooksList.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    ArrayList<BookEntry> matches = new ArrayList<>();

                    // An empty query matches every book, and "ali" matches a writerName of "Ali".
                    // The loop reads the books field when it runs, so after a refresh it filters
                    // the newest list.
                    for (BookEntry book : books){
                        // A book matches if the query is contained, case-insensitively, in any of
                        // six fields; a missing field is matched as empty text.
                        if (Objects.toString(book.bookTitle, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(book.englishTitle, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(book.writerName, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(book.englishWriter, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(book.genre, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(book.category, "").toLowerCase().contains(query.toLowerCase())){
                            matches.add(book);
                        }
                    }

                    // Each keystroke installs a new adapter over the matches and leaves the books
                    // field as it is.
                    adapter = new BooksAdapter(UnicodeBooksList.this, matches);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to SearchView's default handling; the list
                    // already follows each keystroke.
                    return false;
                }
            });
        }
    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removeBooksListener() {
        if (booksListener != null) {
            // The listener has to be removed from the same node it was added to, so the path is
            // rebuilt from category.
            database.child("AllUrduNovels").child("UNICodeBooks").child(category).removeEventListener(booksListener);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Stops deliveries into this activity once it has been destroyed.
        removeBooksListener();
    }

    /**
     * Empty completion callback for ads initialization.
     */
    public final static class AdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
        public final void onInitializationComplete() {
        }
    }

    /**
     * Holds a reference to the activity so that its delayed runnable can reach loadBooks and the
     * refresh layout.
     */
    public final static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final UnicodeBooksList booksList;

        /**
         * new Handler() binds to the calling thread's looper, which is the main thread here. The
         * spinner keeps turning for the full 3000 ms.
         */
        public final void onRefresh() {
            (new Handler()).postDelayed(new RefreshRunnable(this), 3000L);
        }

        public RefreshListener(final UnicodeBooksList booksList) {
            this.booksList = booksList;
        }

        public final static class RefreshRunnable implements Runnable {
            private final RefreshListener listener;

            public final void run() {
                // Starts a new load and then stops the spinner at once. The data arrives later
                // through the listener, so the spinner does not wait for it.
                listener.booksList.loadBooks();
                listener.booksList.swipeRefreshLayout.setRefreshing(false);
            }

            public RefreshRunnable(final RefreshListener listener) {
                this.listener = listener;
            }
        }
    }
}
