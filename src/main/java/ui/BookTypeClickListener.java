/*
 * Opens the books list for one book type: on click it takes the name of the BookType at the stored
 * position and starts UnicodeBooksList, passing that name as the "poetryType" extra.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBooksList;

public final class BookTypeClickListener implements View.OnClickListener {
    public final BookTypesAdapter adapter;
    public final int position;

    public BookTypeClickListener(BookTypesAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        final Intent booksList = new Intent(v.getContext(), UnicodeBooksList.class);
        booksList.putExtra("poetryType", adapter.bookTypes.get(position).name);
        v.getContext().startActivity(booksList);
    }
}
