/*
 * Opens a saved favorite: on click it reads the category and Urdu title at the stored position
 * from the adapter's parallel lists. It then starts UnicodeBookPagesList with them as the
 * "category" and "bookName" extras, as BookOpenListener does for the full list.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBookPagesList;

public final class FavoriteOpenListener implements View.OnClickListener {
    public final int position;
    public final FavoritesAdapter adapter;

    public FavoriteOpenListener(FavoritesAdapter adapter, int position){
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Intent bookPages = new Intent(v.getContext(), UnicodeBookPagesList.class);
        bookPages.putExtra("category", String.valueOf(adapter.categories.get(position)));
        bookPages.putExtra("bookName", String.valueOf(adapter.urduTitles.get(position)));
        v.getContext().startActivity(bookPages);
    }

}
