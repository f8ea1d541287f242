package app.categories;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.allnovels.R;

import java.util.ArrayList;

import app.menu.BooksDbHelper;
import ui.FavoritesAdapter;

/**
 * Lists the books saved with their heart (table my_unicode); a row opens the book's pages and its
 * heart removes it.
 */
public class FavoriteBooksFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same positional rule: c[0] to c[6] follow the columns named here, in order. Column
        // names, "genre_typpe" included, must match the table exactly.
        ArrayList[] c = readColumns(new BooksDbHelper(requireContext()), "my_unicode",
                "_id", "writer_name", "book_title", "novel_english", "writer_english", "genre_typpe", "category_type");
        return showList(inflater, container, "Favorite Books",
                new FavoritesAdapter(requireContext(), c[0], c[1], c[2], c[3], c[4], c[5], c[6]));
    }

    /**
     * Reads the given columns of every row of the table, one list per column, in row order.
     */
    public static ArrayList[] readColumns(SQLiteOpenHelper helper, String table, String... columns) {
        // A raw array, because Java cannot create an array of a generic type. Every list holds
        // Strings with one entry per row, so all lists always have the same size.
        ArrayList[] lists = new ArrayList[columns.length];
        for (int i = 0; i < columns.length; i++) {
            lists[i] = new ArrayList<String>();
        }
        // No selection, grouping, ordering or limit, so every row comes back in the database's own
        // order. An empty table gives empty lists, never null.
        Cursor cursor = helper.getReadableDatabase().query(table, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            for (int i = 0; i < columns.length; i++) {
                // getString gives null for a NULL cell, and the null is stored as is, so adapters
                // must allow null entries.
                lists[i].add(cursor.getString(i));
            }
        }
        // The lists hold plain Strings copied from the cursor, so closing the cursor and the
        // helper here leaves them usable.
        cursor.close();
        helper.close();
        return lists;
    }

    /**
     * The list screen of the saved rows: fragment_recycler_list with the title and the adapter;
     * it has no search and nothing to wait for.
     */
    public static View showList(LayoutInflater inflater, ViewGroup container, String title, RecyclerView.Adapter adapter) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_recycler_list, container, false);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(title);
        // The rows are already read synchronously by the time the view is built, so the progress
        // bar and search stay hidden.
        view.findViewById(R.id.profressBarId).setVisibility(View.GONE);
        view.findViewById(R.id.searchView).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
