/*
 * Lists the pages of one book, read live from the Realtime Database node
 * AllUrduNovels/UNICodeBooks/<category>/<bookName>/BookPages, with text search and
 * pull-to-refresh. onCreate reads the category and bookName extras, sets up the views and calls
 * loadPages. loadPages detaches the previous listener through removePagesListener and attaches a
 * new one whose onDataChange rebuilds the shared pages list and a fresh PagesAdapter on each
 * delivery. The search listener filters that same list field. Pull-to-refresh waits three seconds
 * and then calls loadPages again, and onDestroy detaches the last listener.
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

import ui.PageEntry;
import ui.PagesAdapter;

/**
 * Page list for one book; the category and bookName extras together select the database node that
 * is read.
 */
public class UnicodeBookPagesList extends AppCompatActivity {

    public DatabaseReference database;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    /**
     * Replaced on every data delivery and on every search keystroke; the RecyclerView shows
     * whichever adapter was set last.
     */
    public PagesAdapter adapter;
    public SearchView searchView;
    /**
     * All pages from the latest delivery. Search builds a separate list of matches and never
     * changes this one.
     */
    public ArrayList<PageEntry> pages;
    public RecyclerView recyclerView;
    /**
     * Both values are path segments, so loadPages and removePagesListener build the same node from
     * them.
     */
    public String category, bookName;
    /** The listener of the last load; null before the first. */
    public ValueEventListener pagesListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the book list screen, including its progress bar, search view
        // and refresh layout.
        setContentView(R.layout.activity_pdf_book_list);

        category = getIntent().getStringExtra("category");
        bookName = getIntent().getStringExtra("bookName");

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
        // The title shows the book name, a dash and a fixed Urdu label.
        title.setText(bookName + " - " + "فہرست");
        Typeface font = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        title.setTypeface(font);
        TextView tb_title = toolbar.findViewById(R.id.tb_title);
        tb_title.setText("All Urdu Novels");
        tb_title.setTypeface(Typeface.createFromAsset(getAssets(), "noto_font.ttf"));

        //recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // Plain top-down order: the first child of a delivery is shown first.
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes never change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        // The shared instance's root reference is kept as the root used for every path lookup
        // in loadPages.
        database = FirebaseDatabase.getInstance().getReference();
        // keepSynced is called on the root reference, so the client keeps the whole database
        // synced in its local cache.
        database.keepSynced(true);
        tracking.Tracker.getInstance().start();

        //array
        pages = new ArrayList<>();

        // The first load starts before the refresh listener exists, so a pull cannot race with it.
        loadPages();

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    public final void loadPages() {
        // Clearing the old list and notifying its adapter empties the screen at once, before the
        // new data arrives.
        if (pages != null) {
            pages.clear();
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

        // The old adapter still points to the cleared list until onDataChange installs a new
        // adapter over this one.
        pages = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removePagesListener();

        // Each call attaches a listener that is called once with the current data and again on
        // every later change to the node.
        database.child("AllUrduNovels")
                .child("UNICodeBooks")
                .child(category)
                .child(bookName)
                .child("BookPages")
                .addValueEventListener(pagesListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        // Every delivery holds all pages, so it replaces what an earlier one added.
                        pages.clear();
                        DataChildren iterable = snapshot.getChildren();
                        Iterator<NamedNode> iterator = iterable.nodes;
                        while (iterator.hasNext()) {
                            NamedNode node = iterator.next();
                            // wrap each child node in a snapshot of its own
                            DataSnapshot dataSnapshot = new DataSnapshot(iterable.parent.reference.child(node.name.key), IndexedNode.from(node.node));
                            PageEntry page = new PageEntry();
                            // Fields are read by key name; the search below matches a missing
                            // "title" or "detail" as empty text.
                            page.id = SnapshotStrings.getString(dataSnapshot, "id");
                            page.title = SnapshotStrings.getString(dataSnapshot, "title");
                            page.detail = SnapshotStrings.getString(dataSnapshot, "detail");
                            pages.add(page);
                        }
                        // A search typed before a delivery is not applied again, so each delivery
                        // shows the full list.
                        adapter = new PagesAdapter(UnicodeBookPagesList.this, pages);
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
                        Toast.makeText(UnicodeBookPagesList.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    ArrayList<PageEntry> matches = new ArrayList<>();

                    // An empty query matches every page, because every string contains "". Both
                    // sides are lower-cased, so "Raat" matches "raat ki baat". The loop reads the
                    // pages field when it runs, so it always uses the latest delivery.
                    for (PageEntry page : pages){
                        if (Objects.toString(page.title, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(page.detail, "").toLowerCase().contains(query.toLowerCase())){
                            matches.add(page);
                        }
                    }

                    // Each keystroke installs a new adapter over the matches and leaves the pages
                    // field as it is.
                    adapter = new PagesAdapter(UnicodeBookPagesList.this, matches);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Returning true marks the change as handled.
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
    public final void removePagesListener() {
        // The listener has to be removed from the same node it was added to, so the path is
        // rebuilt from category and bookName.
        if (pagesListener != null) {
            database.child("AllUrduNovels").child("UNICodeBooks").child(category).child(bookName)
                    .child("BookPages").removeEventListener(pagesListener);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Stops deliveries into this activity once it has been destroyed.
        removePagesListener();
    }

    /**
     * Empty completion callback for ads initialization.
     */
    public final static class AdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
        public final void onInitializationComplete() {
        }
    }

    /**
     * Holds a reference to the activity so that its delayed runnable can reach loadPages and the
     * refresh layout.
     */
    public final static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final UnicodeBookPagesList pagesList;

        /**
         * new Handler() binds to the calling thread's looper, which is the main thread here. The
         * spinner keeps turning for the full 3000 ms.
         */
        public final void onRefresh() {
            (new Handler()).postDelayed(new RefreshRunnable(this), 3000L);
        }

        public RefreshListener(final UnicodeBookPagesList pagesList) {
            this.pagesList = pagesList;
        }

        public final static class RefreshRunnable implements Runnable {
            private final RefreshListener listener;

            public final void run() {
                // Starts a new load and then stops the spinner at once. The data arrives later
                // through the listener, so the spinner does not wait for it.
                listener.pagesList.loadPages();
                listener.pagesList.swipeRefreshLayout.setRefreshing(false);
            }

            public RefreshRunnable(final RefreshListener listener) {
                this.listener = listener;
            }
        }
    }
}
