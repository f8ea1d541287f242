/*
 * Shows a searchable list of Unicode books read from the database node AllUrduNovels/UNICodeBooks,
 * with a banner ad and a help dialog shown once. onCreateView binds the views, sets up the list
 * and calls loadBooks, which attaches one live value listener; every delivery rebuilds the books
 * field from a two-level tree and installs a new adapter. Typing in the search box filters that
 * same field, so nothing is found before the first delivery. A swipe refresh waits three seconds
 * and calls loadBooks again, and removeBooksListener, called by loadBooks and onDestroyView,
 * detaches the earlier listener first.
 */
package app.categories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SnapshotStrings;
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
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.lordalio.allnovels.R;

import ui.BookEntry;
import ui.BooksAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class UnicodeBookSearchFragment extends Fragment {
    /**
     * Only ever hidden by this class, once data or a read error arrives.
     */
    public ProgressBar progressBar;
    public SearchView searchView;
    /**
     * Swapped for a new adapter on every delivery and every query change; the list shows the one
     * set last.
     */
    public BooksAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The unfiltered list that the search reads from; loadBooks swaps in a new list, and
     * deliveries refill whichever list the field holds at that time.
     */
    public ArrayList<BookEntry> books;
    /**
     * Root reference of the default database, set in onCreateView before loadBooks runs;
     * removeBooksListener descends from it to the same path.
     */
    public DatabaseReference database;
    /**
     * Its pull gesture starts RefreshListener, which ends the spinner after reloading.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /** The listener of the last load; null before the first. */
    public ValueEventListener booksListener;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view1 = inflater.inflate(R.layout.fragment_search_pdf_book_list, container, false);

        // The completion callback does nothing, and the banner is requested without waiting for
        // initialization.
        MobileAds.initialize(requireContext(), new MobileAdsInitListener());
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        AdView mAdView = view1.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // PdfBookSearchFragment reads and writes the same file and key, so the help dialog is
        // shown once across both screens, on whichever opens first.
        SharedPreferences prefs = requireContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        boolean dialogShown = prefs.getBoolean("dialogShown", false);

        if (!dialogShown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            // The OK button's listener does nothing, so a press only closes the dialog.
            builder.setTitle("\u06a9\u0644\u0627\u0645 \u062a\u0644\u0627\u0634 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0636\u0631\u0648\u0631\u06cc \u06c1\u062f\u0627\u06cc\u0627\u062a").setMessage("\u06cc\u0648\u0646\u06cc \u06a9\u0648\u0688 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u062a\u0645\u0627\u0645 \u06a9\u062a\u0627\u0628\u0648\u06ba \u0645\u06cc\u06ba \u06a9\u0626\u06cc \u0637\u0631\u062d \u0633\u06d2 \u0633\u0631\u0686 \u06a9\u06cc \u062c\u0627 \u0633\u06a9\u062a\u06cc \u06c1\u06d2\n" +
                            "* \u0646\u0627\u0648\u0644 \u06a9\u0627 \u0646\u0627\u0645 \u0627\u0631\u062f\u0648 \u0645\u06cc\u06ba \u06cc\u0627 \u0627\u0646\u06af\u0631\u06cc\u0632\u06cc\u06ba \u062f\u0648\u0646\u0648\u06ba \u0645\u06cc\u06ba \n" +
                            "* \u06a9\u0633\u06cc \u0646\u0627\u0648\u0644 \u0646\u06af\u0627\u0631\u060c \u0644\u06a9\u06be\u0627\u0631\u06cc \u06a9\u06d2 \u0646\u0627\u0645 \u0633\u06d2 \u0628\u06be\u06cc \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba (\u0627\u0631\u062f\u0648 \u0627\u0646\u06af\u0631\u06cc\u0632\u06cc \u062f\u0648\u0646\u0648\u06ba \u0645\u06cc\u06ba)\n" +
                            "* Genre \u06a9\u06d2 \u062d\u0633\u0627\u0628 \u0633\u06d2 \u0628\u06be\u06cc \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\n" +
                            "* \u0645\u062e\u0635\u0648\u0635 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u06a9\u0627 \u0646\u0627\u0645 \u0644\u06a9\u06be \u06a9\u0631 \u0628\u06be\u06cc \u0627\u0633 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u062a\u0645\u0627\u0645 \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\n" +
                            "* \u0645\u0637\u0644\u0648\u0628\u06c1 \u06a9\u062a\u0627\u0628 \u06a9\u0648 \u06a9\u062a\u0627\u0628 \u06a9\u06d2 \u0646\u0627\u0645\u060c \u0644\u06a9\u06be\u0627\u0631\u06cc\u060c \u062c\u06cc\u0646\u0631\u060c \u06cc\u0627 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u0686\u0646\u062f \u062d\u0631\u0648\u0641 \u0644\u06a9\u06be\u0646\u06d2 \u0633\u06d2 \u0628\u06be\u06cc \u062a\u0644\u0627\u0634 \u06a9\u06cc\u0627 \u062c\u0627 \u0633\u06a9\u062a\u0627 \u06c1\u06d2").setPositiveButton("OK", new DialogClickListener2());
            builder.show();

            // The flag is set right after show(), before any button is pressed, so the dialog
            // counts as shown even if it is never confirmed; commit() writes synchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dialogShown", true);
            editor.commit();
        }

        progressBar = view1.findViewById(R.id.profressBarId);
        searchView = view1.findViewById(R.id.searchView);
        recyclerView = view1.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view1.findViewById(R.id.swipeRefreshLayout);

        Toolbar toolbar = view1.findViewById(R.id.toolbar);
        TextView appName = view1.findViewById(R.id.toolbar_title);
        appName.setText("Search From Unicode Books");
        appName.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf"));
        TextView tv = toolbar.findViewById(R.id.tb_title);
        tv.setText("All Urdu Novels");
        tv.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf"));

        // With reverse layout the adapter's last item sits at the top, so books are shown in the
        // opposite order to the one they were added in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        database = FirebaseDatabase.getInstance().getReference();
        // Keeps the whole root location synced locally, so listeners under it can also be answered
        // from local data.
        database.keepSynced(true);
        tracking.Tracker.getInstance().start();
        // loadBooks clears and replaces this list at once; it only needs to exist for that first
        // clear.
        books = new ArrayList<>();
        loadBooks();
        // Set after the first load, so a pull can start a reload only once the first listener is
        // attached.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        return view1;
    }
    /**
     * Clears the visible list, starts a new one, swaps the live listener and installs the search
     * filter; runs from onCreateView and from each delayed refresh.
     */
    public final void loadBooks() {
        // The current adapter still holds the old list, so clearing and notifying empties the
        // screen until the next delivery sets a new adapter.
        if(books!=null){
            books.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The next delivery fills this new list, and the search filters it.
        books = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removeBooksListener();
        // The listener stays attached, so onDataChange runs now and again after every change under
        // UNICodeBooks.
        database
                .child("AllUrduNovels")
                .child("UNICodeBooks")
                .addValueEventListener(booksListener = new ValueEventListener() {
            // The whole list is rebuilt before the adapter is set; requireContext() needs the
            // fragment to be attached when data arrives.
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every delivery holds all books, so it replaces what an earlier one added.
                books.clear();
                // Walk the two levels of children through the snapshot's own iterators
                DataChildren children = snapshot.getChildren();
                // Each child of UNICodeBooks is a group whose children are single books, so
                // groupA/{b1}, groupB/{b2, b3} gives three entries.
                Iterator<NamedNode> childIterator = children.nodes;
                while (childIterator.hasNext()) {
                    NamedNode childNode = childIterator.next();
                    // A snapshot of the group lets its own children be walked the same way, each
                    // keeping its path under the group.
                    DataChildren grandChildren = new DataSnapshot(children.parent.reference.child(childNode.name.key), IndexedNode.from(childNode.node)).getChildren();
                    Iterator<NamedNode> grandChildIterator = grandChildren.nodes;
                    while (grandChildIterator.hasNext()) {
                        NamedNode grandChildNode = grandChildIterator.next();
                        // Each grandchild snapshot is read field by field into a new BookEntry.
                        DataSnapshot child1 = new DataSnapshot(grandChildren.parent.reference.child(grandChildNode.name.key), IndexedNode.from(grandChildNode.node));
                        BookEntry book = new BookEntry();

                        book.bookTitle = SnapshotStrings.getString(child1, "bookTitle");
                        book.writerName = SnapshotStrings.getString(child1, "writerName");
                        // The English title and writer are stored under the keys novelNameEnglish
                        // and writerNameEnglish in the database, not under the entry's own field
                        // names.
                        book.englishTitle = SnapshotStrings.getString(child1, "novelNameEnglish");
                        book.englishWriter = SnapshotStrings.getString(child1, "writerNameEnglish");
                        book.genre = SnapshotStrings.getString(child1, "genre");
                        book.category = SnapshotStrings.getString(child1, "category");
                        // Entries are appended in iterator order, the order the adapter receives.
                        books.add(book);
                    }

                }
                // A fresh adapter per delivery also replaces any filtered adapter left by the
                // search.
                adapter = new BooksAdapter(requireContext(), books);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            // A failed read leaves the previous list; the progress bar goes and the error is told.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                Toast.makeText(requireContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Each load sets the filter again; setOnQueryTextListener replaces the earlier listener,
        // so one filter is active.
        if(searchView!=null){
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
                // Keeps entries whose title, English title, writer, English writer, genre or
                // category contains the query, ignoring case. For example "nov" matches a category
                // of "Novels"; an empty query matches every entry and shows the full list.
                @Override
                public boolean onQueryTextChange(String query) {
                    // Matches go into a new list, leaving the books field unfiltered.
                    ArrayList<BookEntry> newlist = new ArrayList<>();
                    for (BookEntry item : books) {
                        // A missing field is matched as empty text.
                        if (Objects.toString(item.bookTitle, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.englishTitle, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.writerName, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.englishWriter, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.genre, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.category, "").toLowerCase().contains(query.toLowerCase())) {
                            newlist.add(item);
                        }
                    }
                    // The filtered list gets its own adapter; the next delivery puts back the full
                    // list even if a query is still typed.
                    adapter = new BooksAdapter(requireContext(), newlist);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // True marks the text change as handled by this listener.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // False leaves submit to the SearchView's default handling; filtering already
                    // ran on each change.
                    return false;
                }
            });
        }
    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removeBooksListener() {
        // Nothing to remove before the first load; the removal matches because it uses the same
        // path the listener was added on.
        if (booksListener != null) {
            database.child("AllUrduNovels").child("UNICodeBooks").removeEventListener(booksListener);
        }
    }

    @Override
    public final void onDestroyView() {
        // Detaching here keeps deliveries from reaching this fragment's views after they are
        // destroyed.
        removeBooksListener();
    }
    // Implement OnRefreshListener
    public final static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        /**
         * Kept so the delayed task can reach the fragment's loadBooks and refresh layout.
         */
        public final UnicodeBookSearchFragment fragment;

        public RefreshListener(UnicodeBookSearchFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * new Handler() uses the calling thread's looper, the UI thread for refresh callbacks, so
         * the reload runs there too.
         */
        @Override
        public void onRefresh() {
            // Reload the list after a three second delay
            new Handler().postDelayed(new RefreshRunnable(this), 3000);
        }

        /**
         * Posted once per pull and run after the delay.
         */
        public final static class RefreshRunnable implements Runnable {
            public final RefreshListener refreshListener;

            public RefreshRunnable(RefreshListener refreshListener) {
                this.refreshListener = refreshListener;
            }

            @Override
            public void run() {
                // Load new data here
                this.refreshListener.fragment.loadBooks();
                // The spinner stops when loadBooks returns, once the listener is attached, not
                // when its data arrives.
                this.refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Callback required by MobileAds.initialize; it does nothing on completion.
     */
    public final static class MobileAdsInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete() {
        }
    }
}
