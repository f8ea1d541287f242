/*
 * Removes one favorite when its button is clicked. It deletes the my_unicode row whose _id matches
 * the adapter's id at the stored position and shows a toast with the result. It then drops that
 * index from all seven parallel lists of FavoritesAdapter and asks for a full rebind.
 */
package ui;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.menu.BooksDbHelper;

public final class FavoriteRemoveListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;


    public FavoriteRemoveListener(FavoritesAdapter adapter, int position){
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BooksDbHelper dbHelper = new BooksDbHelper(v.getContext());
        String id = String.valueOf(adapter.ids.get(position));

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // delete returns the number of rows removed, so 0 means no row had that id; the id is
        // bound through the ? placeholder instead of being joined into the SQL text.
        long deleted = db.delete("my_unicode", "_id=?", new String[]{id});
        if (deleted == 0) {
            Toast.makeText(dbHelper.context, "Failed To Remove", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dbHelper.context, "Removed From Favorites!", Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(v.getContext(), "Removed From Favorites", Toast.LENGTH_SHORT).show();
        dbHelper.close();
        // The row leaves the list at once; the rebind gives the rows after it their new positions.
        for (ArrayList list : new ArrayList[] {adapter.ids, adapter.urduWriters, adapter.urduTitles,
                adapter.englishTitles, adapter.englishWriters, adapter.genres, adapter.categories}) {
            list.remove(position);
        }
        adapter.notifyDataSetChanged();

    }
}
