package app.categories;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

import app.menu.BookType;
import ui.BookTypesAdapter;
import tracking.Tracker;

import java.util.ArrayList;

/**
 * A fragment representing a list of categories.
 */
public class CategoryListFragment extends Fragment {
    public BookTypesAdapter adapter;
    public ArrayList<BookType> items;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public DatabaseReference database;
    /** The listener of the last load; null before the first. */
    public ValueEventListener categoriesListener;

    /**
     * Clears the old list and tells the adapter before swapping in a new list, so the view never
     * draws stale rows while the reload runs. The listener of the load before is removed first,
     * so one listener at most fills the list.
     */
    public final void loadCategories() {
        if (items != null) {
            items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        items = new ArrayList<>();
        removeCategoriesListener();
        // Each child key under this path becomes one category; only the key is used, as the name.
        database.child("AllUrduNovels").child("UNICodeBooks").addValueEventListener(categoriesListener = new ValueEventListener() {
            @Override
            public final void onDataChange(DataSnapshot snapshot) {
                // Every delivery holds all categories, so it replaces what an earlier one added.
                items.clear();
                DataChildren children = snapshot.getChildren();
                while (children.nodes.hasNext()) {
                    NamedNode entry = children.nodes.next();
                    DatabaseReference namePath = children.parent.reference.child(entry.name.key);

                    BookType cat = new BookType();
                    cat.name = namePath.getKey();
                    items.add(cat);
                }

                // A new adapter is built over the full list on every data change, which drops any
                // filter the search box had applied.
                adapter = new BookTypesAdapter(requireContext(), items);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onCancelled(DatabaseError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // The filter reads items when the text changes, so it always matches against the latest
        // loaded list. Matching ignores case, and empty text keeps every item.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String text) {
                    ArrayList<BookType> filteredList = new ArrayList<>();
                    for (BookType item : items) {
                        if (item.name.toLowerCase().contains(text.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    // The filtered list gets its own adapter; items itself is never changed, so
                    // clearing the query brings back the full list.
                    adapter = new BookTypesAdapter(requireContext(), filteredList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public final boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        }
    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removeCategoriesListener() {
        if (categoriesListener != null) {
            database.child("AllUrduNovels").child("UNICodeBooks").removeEventListener(categoriesListener);
        }
    }

    @Override
    public final void onDestroyView() {
        removeCategoriesListener();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_list, container, false);

        // Initializing the Mobile Ads SDK
        MobileAds.initialize(requireContext(), new MobileAdsInitListener());

        // Loading Ad
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // Must be set before loadCategories runs, because its callback hides this view.
        progressBar = view.findViewById(R.id.profressBarId);

        // Noto font for the title
        Typeface notoFont = Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf");

        TextView titleId = view.findViewById(R.id.toolbar_title);
        titleId.setText("All Categories");
        titleId.setTypeface(notoFont);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchView = view.findViewById(R.id.searchView);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);

        // Must be set before loadCategories, which reads from this reference.
        database = FirebaseDatabase.getInstance().getReference();
        database.keepSynced(true);

        Tracker.getInstance().start();

        // Runs only after recyclerView and searchView are set, since both are used inside it.
        loadCategories();

        // reload the list on swipe-to-refresh
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        return view;
    }
}
