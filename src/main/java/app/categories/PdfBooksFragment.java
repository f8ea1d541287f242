/*
 * Shows the names of the PDF book categories stored under AllUrduNovels/PDFBooks in the realtime
 * database, with a banner ad, pull-to-refresh and a search box. onCreateView sets up the views and
 * calls loadPdfBooks, which empties the list, removes the listener of the load before, attaches a
 * new value listener and sets the search listener. Each database delivery rebuilds pdfBooks from
 * the child keys and sets a new adapter; the search box filters that list into a separate adapter.
 * The refresh listener reloads after a delay, and onDestroyView removes the current listener.
 */
package app.categories;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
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
import com.google.firebase.database.snapshot.NamedNode;
import com.lordalio.allnovels.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.menu.BookType;
import app.novels.ui.BookTypeAdapter;

public class PdfBooksFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced by a new list on each load; both listeners read this field when they run, so they
     * always see the latest list.
     */
    public ArrayList<BookType> pdfBooks;
    /**
     * Replaced on every delivery and on every search change.
     */
    public BookTypeAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Points at the database root; the book path is built from it on each load and on removal.
     */
    public DatabaseReference dbReference;
    public ProgressBar progressBar;
    public SearchView searchView;
    /** The listener of the last load; null before the first. */
    public ValueEventListener pdfBooksListener;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_recycler_list, container, false);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(requireContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete() {
            }
        });

        // Load an ad into the AdView.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView adView = v.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // Hidden on the first delivery or on an error, and not shown again by a reload.
        progressBar = v.findViewById(R.id.profressBarId);
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf");

        TextView toolbarTitle = v.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("All Categories");
        toolbarTitle.setTypeface(font);

        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        recyclerView = v.findViewById(R.id.recyclerView);
        searchView = v.findViewById(R.id.searchView);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);

        dbReference = FirebaseDatabase.getInstance().getReference();
        // keepSynced keeps this reference's local copy up to date even while no listener is
        // attached.
        dbReference.keepSynced(true);
        tracking.Tracker.getInstance().start();

        // Creating the list first gives loadPdfBooks a list to clear on the first call.
        pdfBooks = new ArrayList<>();
        loadPdfBooks();
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        return v;
    }

    /**
     * Holds the fragment in a field so the delayed runnable can reach it after onRefresh returns.
     */
    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final PdfBooksFragment fragment;

        RefreshListener(PdfBooksFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Data Refresh with a delay of 3 seconds
            new Handler().postDelayed(new RefreshRunnable(this), 3000);
        }

        /**
         * Carries the listener so run can reach the fragment's load method and its refresh layout.
         */
        public static final class RefreshRunnable implements Runnable {
            private final RefreshListener listener;

            RefreshRunnable(RefreshListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // The reload attaches a fresh listener, and the spinner is stopped at once rather
                // than when the data arrives.
                listener.fragment.loadPdfBooks();
                // Stopping refreshing animation
                listener.fragment.swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Empties the shown list, attaches a new database listener that refills it, and resets the
     * search listener; it is called once from onCreateView and again on each refresh.
     */
    public final void loadPdfBooks() {
        // Clearing and notifying the old adapter empties the screen until the new delivery
        // arrives.
        if (pdfBooks != null) {
            pdfBooks.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pdfBooks = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removePdfBooksListener();

        // The listener is stored in the field as part of this call, so removePdfBooksListener can
        // detach this one on the next load or when the view is destroyed. It fires once with the
        // current data and again on each change.
        dbReference.child("AllUrduNovels").child("PDFBooks")
                .addValueEventListener(pdfBooksListener = new ValueEventListener() {
                    @Override
                    public final void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Every delivery holds all book types, so it replaces what an earlier one
                        // added.
                        pdfBooks.clear();
                        // Each child's key becomes one book type
                        DataChildren children = snapshot.getChildren();
                        Iterator<NamedNode> iterator = children.nodes;
                        while (iterator.hasNext()) {
                            NamedNode entry = iterator.next();
                            // Only the key of the child reference is used; the child's value is
                            // never read.
                            DatabaseReference details = children.parent.reference.child(entry.name.key);

                            BookType bookType = new BookType();
                            bookType.name = details.getKey();
                            pdfBooks.add(bookType);
                        }
                        // A new adapter is set on each delivery, so any search filter in effect is
                        // dropped and the full list shows.
                        adapter = new BookTypeAdapter(requireContext(), pdfBooks);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if(progressBar != null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onCancelled(@NonNull DatabaseError error) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // The error's message is shown as a short toast.
                        Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Setting the listener on each load replaces the one set before, so one search listener is
        // active.
        if(searchView != null){
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String newText) {
                    // Matching ignores case: "ab" matches "Abc". An empty query matches every
                    // name, so clearing the box shows the full list again.
                    ArrayList<BookType> filterList = new ArrayList<>();
                    for (BookType pdfBook : pdfBooks) {
                        if (pdfBook.name.toLowerCase().contains(newText.toLowerCase())) {
                            filterList.add(pdfBook);
                        }
                    }

                    adapter = new BookTypeAdapter(requireContext(), filterList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public final boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView itself.
                    return false;
                }
            });
        }
    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removePdfBooksListener() {
        if (pdfBooksListener != null) {
            dbReference.child("AllUrduNovels").child("PDFBooks").removeEventListener(pdfBooksListener);
        }
    }

    @Override
    public final void onDestroyView() {
        // Removes the listener once the view is gone, so no later delivery reaches the destroyed
        // views.
        removePdfBooksListener();
    }
}
