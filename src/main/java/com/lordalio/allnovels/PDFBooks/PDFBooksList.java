/*
 * Shows the PDF books of one category as a searchable, pull-to-refresh list, read live from
 * Firebase Realtime Database. onCreate reads the category from the intent, sets up the ads, the
 * toolbar and a reversed list layout, and then calls loadNovels. loadNovels drops the old list and
 * listener and attaches a value listener under AllUrduNovels/PDFBooks/<category>, which rebuilds
 * novels and the adapter on every change. It also installs the search filter over novels.
 * RefreshListener and RefreshTask call loadNovels again after a pull, and onDestroy detaches the
 * last listener.
 */
package com.lordalio.allnovels.PDFBooks;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SnapshotStrings;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lordalio.allnovels.R;

import java.util.ArrayList;
import java.util.Objects;

import app.novels.ui.NovelItem;
import app.novels.ui.PdfBookAdapter;

import tracking.Tracker;

public class PDFBooksList extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * The adapter is replaced by a new PdfBookAdapter after each snapshot and after each change to
     * the query.
     */
    public PdfBookAdapter adapter;
    /**
     * Holds every book of the latest snapshot. The search filter reads this list but never
     * modifies it.
     */
    public ArrayList<NovelItem> novels;
    public ProgressBar progressBar;
    public String category;
    public DatabaseReference database;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefresh;
    /** The listener of the last load; null before the first. */
    public ValueEventListener novelsListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_book_list);
        Intent intent = getIntent();
        // The category names both the database node that loadNovels reads and the toolbar title.
        category = intent.getStringExtra("poetryType");
        progressBar = findViewById(R.id.profressBarId);

        // The banner request is made right away, without waiting for initialization, because the
        // listener ignores completion.
        MobileAds.initialize(this, new AdInitListener());
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(category + " PDF");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        toolbarTitle.setTypeface(typeface);

        TextView tbTitle = toolbar.findViewById(R.id.tb_title);
        tbTitle.setText("All Urdu Novels");
        typeface = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        tbTitle.setTypeface(typeface);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // Reverse layout combined with stack-from-end puts the last book of the snapshot at the
        // top, and the list starts there.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        database = FirebaseDatabase.getInstance().getReference();
        // keepSynced(true) on the root reference asks the client to keep the whole tree synced
        // locally, not just the nodes that have listeners.
        database.keepSynced(true);
        Tracker.getInstance().start();

        novels = new ArrayList<>();
        // This call comes after the database reference is set, because loadNovels builds its query
        // from it.
        loadNovels();

        // After a pull, RefreshListener waits three seconds before RefreshTask reloads the list.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

    }

    /**
     * Starts a fresh load. It empties the shown list at once, swaps in a new list object, detaches
     * the previous listener, attaches a new one and reinstalls the search listener.
     */
    public final void loadNovels() {
        // Clearing the old list and notifying the old adapter blanks the screen before new data
        // arrives. The new ArrayList is the one the listener below fills.
        if (novels != null) {
            novels.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();

            }
        }
        novels = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removeNovelsListener();

        // addValueEventListener fires once with the current data and again on every change below
        // this node, so onDataChange can run many times. The field is assigned inside the same
        // expression so that removeNovelsListener can find the listener later.
        database.child("AllUrduNovels").child("PDFBooks").child(category).addValueEventListener(novelsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes each callback rebuild the list from the full snapshot
                // instead of appending to the previous one. For example, a node with 3 children
                // that then gains a 4th yields 3 items and then 4, not 7.
                novels.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {

                    NovelItem model = new NovelItem();
                    // Each NovelItem field is filled by SnapshotStrings.getString from the child
                    // of the same name under this book's node.
                    model.id = SnapshotStrings.getString(dataSnapshot, "id");
                    model.novelNameUrdu = SnapshotStrings.getString(dataSnapshot, "novelNameUrdu");
                    model.novelNameEnglish = SnapshotStrings.getString(dataSnapshot, "novelNameEnglish");
                    model.writerNameUrdu = SnapshotStrings.getString(dataSnapshot, "writerNameUrdu");
                    model.writerNameEnglish = SnapshotStrings.getString(dataSnapshot, "writerNameEnglish");
                    model.fileType = SnapshotStrings.getString(dataSnapshot, "fileType");
                    model.genre = SnapshotStrings.getString(dataSnapshot, "genre");
                    model.imageLink = SnapshotStrings.getString(dataSnapshot, "imageLink");
                    model.pdfLink = SnapshotStrings.getString(dataSnapshot, "pdfLink");
                    model.appName = SnapshotStrings.getString(dataSnapshot, "appName");
                    model.category = SnapshotStrings.getString(dataSnapshot, "category");
                    novels.add(model);
                }

                // A new adapter over the full list is set each time, which also replaces any
                // filtered list the search was showing.
                adapter = new PdfBookAdapter(PDFBooksList.this, novels);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The progress bar is hidden after any result, whether a success or an error.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // On error the only feedback is this toast, and novels stays as it was after the
                // clear in loadNovels.
                Toast.makeText(PDFBooksList.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Each load sets the search listener again, replacing the previous one. It reads the
        // novels field on every keystroke, so it always filters the newest list.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // A book matches when any of six fields contains the query, ignoring case. An
                    // empty query matches every book. Filtering writes to a separate list, so
                    // clearing the query brings back the full set.
                    // A missing field is matched as empty text.
                    ArrayList<NovelItem> temp = new ArrayList<>();
                    for (NovelItem novelItem : novels) {
                        // For example, the query "ab" matches a book whose writerNameEnglish is
                        // "Abid", because both sides are lower-cased before contains is called.
                        if (Objects.toString(novelItem.novelNameUrdu, "").toLowerCase().contains(newText.toLowerCase()) || Objects.toString(novelItem.novelNameEnglish, "").toLowerCase().contains(newText.toLowerCase()) || Objects.toString(novelItem.writerNameUrdu, "").toLowerCase().contains(newText.toLowerCase()) || Objects.toString(novelItem.writerNameEnglish, "").toLowerCase().contains(newText.toLowerCase()) || Objects.toString(novelItem.genre, "").toLowerCase().contains(newText.toLowerCase()) || Objects.toString(novelItem.category, "").toLowerCase().contains(newText.toLowerCase())) {

                            temp.add(novelItem);
                        }
                    }
                    adapter = new PdfBookAdapter(PDFBooksList.this, temp);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        }

    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removeNovelsListener() {
        if (novelsListener != null) {
            database.child("AllUrduNovels").child("PDFBooks").child(category).removeEventListener(novelsListener);
        }
    }

    @Override
    protected final void onDestroy() {
        // Detaching here stops any later snapshot from rebuilding the adapter and views of a
        // destroyed screen.
        super.onDestroy();
        removeNovelsListener();
    }
}
