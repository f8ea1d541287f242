/*
 * Shows each BookType from a list as one row inflated from book_type_list_view_item, with the
 * entry's name as its title. Each bound row gets a new BookTypeClickListener holding this adapter
 * and the row position, and the listener reads bookTypes by that position when tapped, so rows and
 * clicks share the one list.
 */
package app.novels.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.allnovels.R;

import java.util.ArrayList;

import app.menu.BookType;

/**
 * Adapter responsible for displaying a list of book categories.
 */
public final class BookTypeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, and public so the click listener can look up the tapped
     * entry's name.
     */
    public final ArrayList<BookType> bookTypes;
    public final Context context;

    public BookTypeAdapter(Context context, ArrayList<BookType> bookTypes) {
        this.context = context;
        this.bookTypes = bookTypes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.book_type_list_view_item, parent, false);
        return new BookTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BookTypeViewHolder bookTypeViewHolder = (BookTypeViewHolder) holder;

        // Display the book type name
        String formattedBookType = bookTypes.get(i).name;
        bookTypeViewHolder.titleView.setText(formattedBookType);

        // Attach click listener to open the list of PDF books for this category
        bookTypeViewHolder.itemView.setOnClickListener(new BookTypeClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // The list size bounds the positions that onBindViewHolder and the click listener index
        // into.
        return bookTypes.size();
    }

    public final class BookTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public BookTypeViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.languageListPoetTitleList);
        }
    }
}
