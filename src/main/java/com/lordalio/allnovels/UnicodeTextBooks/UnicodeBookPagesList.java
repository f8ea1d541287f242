package com.lordalio.allnovels.UnicodeTextBooks;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lordalio.allnovels.R;

import g.i_2;

import java.util.ArrayList;
import java.util.Iterator;

import m8.e_2;
import m8.g_2;
import m8.m_2;

import ui.PageEntry;
import ui.PagesAdapter;

/**
 * Lists the pages of one book, read from
 * AllUrduNovels/UNICodeBooks/<category>/<bookName>/BookPages, with text search and
 * pull-to-refresh.
 */
public class UnicodeBookPagesList extends i_2 {

    public e_2 database;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public PagesAdapter adapter;
    public SearchView searchView;
    public ArrayList<PageEntry> pages;
    public RecyclerView recyclerView;
    public String category, bookName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_book_list);

        category = getIntent().getStringExtra("category");
        bookName = getIntent().getStringExtra("bookName");

        progressBar = findViewById(R.id.profressBarId);

        MobileAds.a(this, new AdInitListener());
        j4.e_2.a_2 builder = new j4.e_2.a_2();
        j4.e_2 adRequest = new j4.e_2(builder);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.a(adRequest);

        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        // The toolbar title is the book name followed by a fixed Urdu suffix, joined with " - ".
        title.setText(bookName + " - " + "فہرست");
        Typeface font = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        title.setTypeface(font);
        TextView tb_title = toolbar.findViewById(R.id.tb_title);
        tb_title.setText("All Urdu Novels");
        tb_title.setTypeface(Typeface.createFromAsset(getAssets(), "noto_font.ttf"));

        //recyclerView
        // 1 = vertical orientation
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        // Both layout flags are false here, whereas the book list sets both true, so the two
        // screens order their rows differently.
        layoutManager.W0(false);
        layoutManager.X0(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The result of b() on the shared instance is kept as the root used for every path lookup
        // in loadPages.
        database = g_2.a().b();
        database.b();
        ka.a_2.a().c();

        //array
        pages = new ArrayList<>();

        loadPages();

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    public final void loadPages() {
        // Clearing the old list and notifying the current adapter empties the visible rows before
        // the new read returns.
        if (pages != null) {
            pages.clear();
            if (adapter != null){
                adapter.d();
            }
        }

        // A fresh list replaces the old one, so a listener still filtering the previous list keeps
        // working on its own copy.
        pages = new ArrayList<>();

        database.c("AllUrduNovels")
                .c("UNICodeBooks")
                .c(category)
                .c(bookName)
                .c("BookPages")
                .a(new m_2() {
                    @Override
                    public void a(final m8.b_2 snapshot) {
                        // Children arrive in the order the snapshot yields them; each one becomes
                        // one PageEntry.
                        m8.a_2 iterable = snapshot.b();
                        Iterator iterator = iterable.o;
                        while (iterator.hasNext()) {
                            y8.m_2 node = (y8.m_2) iterator.next();
                            // wrap each child node in a snapshot of its own
                            m8.b_2 dataSnapshot = new m8.b_2(iterable.p.b.c(node.a.o), y8.i_2.g(node.b));
                            ui.PageEntry poetryEntry = new ui.PageEntry();
                            // Fields are read by key name; a child without "title" or "detail"
                            // would make the search below fail when it lowercases them.
                            poetryEntry.id = n1_2.c(dataSnapshot, "id");
                            poetryEntry.title = n1_2.c(dataSnapshot, "title");
                            poetryEntry.detail = n1_2.c(dataSnapshot, "detail");
                            pages.add(poetryEntry);
                        }
                        // A new adapter is built on each result, so any earlier filtered adapter
                        // is discarded.
                        adapter = new PagesAdapter(UnicodeBookPagesList.this, pages);
                        recyclerView.setAdapter(adapter);
                        adapter.d();
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Read errors are ignored, so the progress bar stays visible if loading fails.
                    @Override
                    public final void b(final m8.c_2 error) {
                    }
                });

        if (searchView != null) {
            // The listener is replaced on every load; it filters the current "pages" field,
            // matching the query case-insensitively against title or detail.
            searchView.setOnQueryTextListener(new SearchView.m_2() {
                @Override
                public void a(String query) {
                    ArrayList<ui.PageEntry> poetryEntries = new ArrayList<>();

                    for (ui.PageEntry poetryEntry : pages){
                        if (poetryEntry.title.toLowerCase().contains(query.toLowerCase()) ||
                                poetryEntry.detail.toLowerCase().contains(query.toLowerCase())){
                            poetryEntries.add(poetryEntry);
                        }
                    }

                    // An empty query matches every entry, because contains("") is always true.
                    adapter = new PagesAdapter(UnicodeBookPagesList.this, poetryEntries);
                    recyclerView.setAdapter(adapter);
                    adapter.d();
                }

                @Override
                public void b() {
                }
            });
        }
    }

    public final static class AdInitListener implements o4.b_2 {
        public final void a() {
        }
    }

    public final static class RefreshListener implements SwipeRefreshLayout.f {
        private final UnicodeBookPagesList pagesList;

        /**
         * Refresh is delayed by 3 seconds before reloading; a new Handler here binds to the
         * calling thread's looper.
         */
        public final void a() {
            (new Handler()).postDelayed(new RefreshRunnable(this), 3000L);
        }

        public RefreshListener(final UnicodeBookPagesList pagesList) {
            this.pagesList = pagesList;
        }

        public final static class RefreshRunnable implements Runnable {
            private final RefreshListener listener;

            public final void run() {
                RefreshListener aListener = this.listener;
                aListener.pagesList.loadPages();
                // The spinner is stopped straight after the read is started, not when its data
                // arrives.
                aListener.pagesList.swipeRefreshLayout.setRefreshing(false);
            }

            public RefreshRunnable(final RefreshListener aListener) {
                this.listener = aListener;
            }
        }
    }
}
