/*
 * Opens the pages list for one book: on click it reads the BookEntry at the stored position and
 * starts UnicodeBookPagesList, passing the entry's category and title as the "category" and
 * "bookName" extras.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBookPagesList;

public final class BookOpenListener implements View.OnClickListener {
    public final int position;
    public final BooksAdapter adapter;

    public BookOpenListener(BooksAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Intent bookPages = new Intent(v.getContext(), UnicodeBookPagesList.class);
        bookPages.putExtra("category", adapter.books.get(position).category);
        bookPages.putExtra("bookName", adapter.books.get(position).bookTitle);
        v.getContext().startActivity(bookPages);
    }
}
