/*
 * Shows a searchable list of PDF books read from the database node AllUrduNovels/PDFBooks,
 * together with a banner ad and a help dialog shown once. onCreateView binds the views, sets up
 * the list and calls loadBooks, which attaches one live value listener; each delivery rebuilds the
 * books field from a two-level tree and sets a new adapter. The search box filters that same books
 * field on every keystroke, so it has results only once a delivery has arrived. A swipe refresh
 * waits three seconds and calls loadBooks again, and removeBooksListener, called by loadBooks and
 * onDestroyView, detaches the previous listener first.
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

import app.novels.ui.NovelItem;
import app.novels.ui.PdfBookAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PdfBookSearchFragment extends Fragment {
    /**
     * Only ever hidden by this class, after a delivery or a read error.
     */
    public ProgressBar progressBar;
    public SearchView searchView;
    /**
     * Replaced by a new adapter on each delivery and on each query change; the RecyclerView shows
     * whichever was set last.
     */
    public PdfBookAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The full, unfiltered list that the search reads; loadBooks swaps in a new list, and each
     * delivery refills whichever list the field holds at that moment.
     */
    public ArrayList<NovelItem> books;
    /**
     * Root reference of the default database, set in onCreateView before loadBooks uses it;
     * removeBooksListener walks down from it to the same path.
     */
    public DatabaseReference database;
    /**
     * Its pull gesture starts RefreshListener, which turns the spinner off again after reloading.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /** The listener of the last load; null before the first. */
    public ValueEventListener booksListener;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view1 = inflater.inflate(R.layout.fragment_search_pdf_book_list, container, false);

        // The completion callback does nothing, and the banner request below is sent without
        // waiting for initialization to finish.
        MobileAds.initialize(requireContext(), new MobileAdsInitListener());
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        AdView mAdView = view1.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // UnicodeBookSearchFragment uses the same preferences file and key, so the help dialog
        // appears only once across both screens, on whichever is opened first.
        SharedPreferences prefs = requireContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        boolean dialogShown = prefs.getBoolean("dialogShown", false);

        if (!dialogShown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            // The OK button's listener does nothing, so pressing it only closes the dialog.
            builder.setTitle("\u06a9\u0644\u0627\u0645 \u062a\u0644\u0627\u0634 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0636\u0631\u0648\u0631\u06cc \u06c1\u062f\u0627\u06cc\u0627\u062a").setMessage("\u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u062a\u0645\u0627\u0645 \u06a9\u062a\u0627\u0628\u0648\u06ba \u0645\u06cc\u06ba \u06a9\u0626\u06cc \u0637\u0631\u062d \u0633\u06d2 \u0633\u0631\u0686 \u06a9\u06cc \u062c\u0627 \u0633\u06a9\u062a\u06cc \u06c1\u06d2\n" +
                            "* \u0646\u0627\u0648\u0644 \u06a9\u0627 \u0646\u0627\u0645 \u0627\u0631\u062f\u0648 \u0645\u06cc\u06ba \u06cc\u0627 \u0627\u0646\u06af\u0631\u06cc\u0632\u06cc\u06ba \u062f\u0648\u0646\u0648\u06ba \u0645\u06cc\u06ba \n" +
                            "* \u06a9\u0633\u06cc \u0646\u0627\u0648\u0644 \u0646\u06af\u0627\u0631\u060c \u0644\u06a9\u06be\u0627\u0631\u06cc \u06a9\u06d2 \u0646\u0627\u0645 \u0633\u06d2 \u0628\u06be\u06cc \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba (\u0627\u0631\u062f\u0648 \u0627\u0646\u06af\u0631\u06cc\u0632\u06cc \u062f\u0648\u0646\u0648\u06ba \u0645\u06cc\u06ba)\n" +
                            "* Genre \u06a9\u06d2 \u062d\u0633\u0627\u0628 \u0633\u06d2 \u0628\u06be\u06cc \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\n" +
                            "* \u0645\u062e\u0635\u0648\u0635 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u06a9\u0627 \u0646\u0627\u0645 \u0644\u06a9\u06be \u06a9\u0631 \u0628\u06be\u06cc \u0627\u0633 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u062a\u0645\u0627\u0645 \u0646\u0627\u0648\u0644 \u062a\u0644\u0627\u0634 \u06a9\u06cc\u06d2 \u062c\u0627 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\n" +
                            "* \u0645\u0637\u0644\u0648\u0628\u06c1 \u06a9\u062a\u0627\u0628 \u06a9\u0648 \u06a9\u062a\u0627\u0628 \u06a9\u06d2 \u0646\u0627\u0645\u060c \u0644\u06a9\u06be\u0627\u0631\u06cc\u060c \u062c\u06cc\u0646\u0631\u060c \u06cc\u0627 \u06a9\u06cc\u0679\u06cc\u06af\u0631\u06cc \u0645\u06cc\u06ba \u0645\u0648\u062c\u0648\u062f \u0686\u0646\u062f \u062d\u0631\u0648\u0641 \u0644\u06a9\u06be\u0646\u06d2 \u0633\u06d2 \u0628\u06be\u06cc \u062a\u0644\u0627\u0634 \u06a9\u06cc\u0627 \u062c\u0627 \u0633\u06a9\u062a\u0627 \u06c1\u06d2").setPositiveButton("OK", new DialogClickListener());
            builder.show();

            // The flag is written right after show(), not when OK is pressed, so leaving with the
            // dialog still open counts as shown; commit() writes synchronously on this thread.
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
        appName.setText("Search From All PDF Books");
        appName.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf"));
        TextView tv = toolbar.findViewById(R.id.tb_title);
        tv.setText("All Urdu Novels");
        tv.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "noto_font.ttf"));

        // With reverse layout the adapter's last item is drawn at the top, so books appear in the
        // opposite order to the one they were added in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        database = FirebaseDatabase.getInstance().getReference();
        // Asks the database client to keep the whole root location synced locally, so listeners
        // below it can be served from local data as well.
        database.keepSynced(true);
        tracking.Tracker.getInstance().start();
        // loadBooks clears and replaces this list straight away; it only has to exist for that
        // first clear.
        books = new ArrayList<>();
        loadBooks();
        // Registered after the first load, so a pull can only start a reload once the first
        // listener is attached.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        return view1;
    }
    /**
     * Empties what is on screen, starts a new list, swaps the live listener and installs the
     * search filter; called from onCreateView and from each delayed refresh.
     */
    public final void loadBooks() {
        // The current adapter still holds this old list, so clearing it and notifying blanks the
        // screen until the next delivery sets a new adapter.
        if(books!=null){
            books.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // This new list is the one the next delivery fills and the one the search filters.
        books = new ArrayList<>();
        // The listener of the load before is removed, so one listener at most fills the list.
        removeBooksListener();
        // addValueEventListener keeps the listener attached, so onDataChange runs once now and
        // again after every change under PDFBooks.
        database
                .child("AllUrduNovels")
                .child("PDFBooks")
                .addValueEventListener(booksListener = new ValueEventListener() {
            // The list is fully rebuilt before the adapter is set, and requireContext() needs the
            // fragment to be attached when a delivery arrives.
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every delivery holds all books, so it replaces what an earlier one added.
                books.clear();
                // Walk the two levels of children through the snapshot's own iterators
                DataChildren children = snapshot.getChildren();
                // Each child of PDFBooks is a group and each of its children is one book, so a
                // tree groupA/{b1, b2}, groupB/{b3} yields three items.
                Iterator<NamedNode> childIterator = children.nodes;
                while (childIterator.hasNext()) {
                    NamedNode childNode = childIterator.next();
                    // A snapshot is made for the group so its own children can be walked the same
                    // way, each with its path under the group.
                    DataChildren grandChildren = new DataSnapshot(children.parent.reference.child(childNode.name.key), IndexedNode.from(childNode.node)).getChildren();
                    Iterator<NamedNode> grandChildIterator = grandChildren.nodes;
                    while (grandChildIterator.hasNext()) {
                        NamedNode grandChildNode = grandChildIterator.next();
                        // Each grandchild becomes a snapshot whose eleven named fields are read
                        // into a new NovelItem.
                        DataSnapshot child1 = new DataSnapshot(grandChildren.parent.reference.child(grandChildNode.name.key), IndexedNode.from(grandChildNode.node));
                        NovelItem book = new NovelItem();

                        book.id = SnapshotStrings.getString(child1, "id");
                        book.novelNameUrdu = SnapshotStrings.getString(child1, "novelNameUrdu");
                        book.novelNameEnglish = SnapshotStrings.getString(child1, "novelNameEnglish");
                        book.writerNameUrdu = SnapshotStrings.getString(child1, "writerNameUrdu");
                        book.writerNameEnglish = SnapshotStrings.getString(child1, "writerNameEnglish");
                        book.fileType = SnapshotStrings.getString(child1, "fileType");
                        book.genre = SnapshotStrings.getString(child1, "genre");
                        book.imageLink = SnapshotStrings.getString(child1, "imageLink");
                        book.pdfLink = SnapshotStrings.getString(child1, "pdfLink");
                        book.appName = SnapshotStrings.getString(child1, "appName");
                        book.category = SnapshotStrings.getString(child1, "category");
                        // Books are appended in the order the two iterators yield them, and the
                        // adapter receives them in that order.
                        books.add(book);
                    }

                }
                // A new adapter is made per delivery instead of notifying the old one, which also
                // replaces any filtered adapter the search had set.
                adapter = new PdfBookAdapter(requireContext(), books);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            // On a read error the list stays as it was; the progress bar goes and the error is told.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                Toast.makeText(requireContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // The filter is set again on every load; each setOnQueryTextListener call replaces the
        // previous listener, so only one filter is active.
        if(searchView!=null){
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
                // Matches the query case-insensitively as a substring of six fields: both names,
                // both writer names, genre and category. For example "ABD" matches a
                // writerNameEnglish of "Abdul"; an empty query matches every book, so clearing the
                // box shows the full list again.
                @Override
                public boolean onQueryTextChange(String query) {
                    // The matches go into a new list, so the books field itself is never narrowed
                    // by a search.
                    ArrayList<NovelItem> newlist = new ArrayList<>();
                    for (NovelItem item : books) {
                        // A missing field is matched as empty text.
                        if (Objects.toString(item.novelNameUrdu, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.novelNameEnglish, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.writerNameUrdu, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.writerNameEnglish, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.genre, "").toLowerCase().contains(query.toLowerCase()) ||
                                Objects.toString(item.category, "").toLowerCase().contains(query.toLowerCase())) {
                            newlist.add(item);
                        }
                    }
                    // The filtered list gets its own adapter; the next delivery sets a full-list
                    // adapter again even if a query is still in the box.
                    adapter = new PdfBookAdapter(requireContext(), newlist);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Returning true tells the SearchView that the text change was handled here.
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling, since
                    // filtering already happened as the text changed.
                    return false;
                }
            });
        }
    }

    /** Removes the listener of the last load, so it fills no list after this. */
    public final void removeBooksListener() {
        // Nothing is removed before the first load; removal matches only because this path is the
        // one the listener was added to.
        if (booksListener != null) {
            database.child("AllUrduNovels").child("PDFBooks").removeEventListener(booksListener);
        }
    }

    @Override
    public final void onDestroyView() {
        // Detaching here stops deliveries from touching this fragment's views once they are gone.
        removeBooksListener();
    }
    // Implement OnRefreshListener
    public final static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        /**
         * Held so the delayed reload can reach the fragment's loadBooks and its refresh layout.
         */
        public final PdfBookSearchFragment fragment;

        public RefreshListener(PdfBookSearchFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * new Handler() binds to the calling thread's looper, here the UI thread that runs refresh
         * callbacks, so the reload runs on it as well.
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
                // The spinner stops as soon as loadBooks returns, which is when the new listener
                // is attached, not when its data arrives.
                this.refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Completion callback that MobileAds.initialize requires; it does nothing.
     */
    public final static class MobileAdsInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete() {
        }
    }
}
