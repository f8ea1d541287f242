/*
 * Saves the book at a fixed adapter position as a favorite when its button is clicked. The handler
 * copies the six text fields of that BookEntry into ContentValues, inserts them into the
 * my_unicode table, reports the outcome with a toast, and closes the helper. The position is fixed
 * at construction, so it indexes adapter.books as the list stood when the listener was made.
 */
package ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.menu.BooksDbHelper;

public final class AddFavoriteListener implements View.OnClickListener {
    public final BooksAdapter adapter;
    public final int position;

    public AddFavoriteListener(BooksAdapter adapter, int position){
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final BooksDbHelper dbHelper = new BooksDbHelper(v.getContext());
        final String writerName = adapter.books.get(position).writerName;
        final String bookTitle = adapter.books.get(position).bookTitle;
        final String englishTitle = adapter.books.get(position).englishTitle;
        final String englishWriter = adapter.books.get(position).englishWriter;
        final String genre = adapter.books.get(position).genre;
        final String category = adapter.books.get(position).category;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("writer_name", writerName);
        values.put("book_title", bookTitle);
        values.put("novel_english", englishTitle);
        values.put("writer_english", englishWriter);
        values.put("genre_typpe", genre);
        values.put("category_type", category);

        // insertWithOnConflict returns the new row id, or -1 on error; with CONFLICT_REPLACE, a
        // row that clashes with a unique or primary key constraint is deleted and replaced instead
        // of making the insert fail.
        final long insertion = db.insertWithOnConflict("my_unicode", null, values, SQLiteDatabase.CONFLICT_REPLACE );
        if (insertion == -1) {
            Toast.makeText(dbHelper.context, "Failed", Toast.LENGTH_SHORT).show();
            // The toast is followed by the steps to recover.
            new AlertDialog.Builder(dbHelper.context).setMessage("Please go to Phone Settings\nOpen Apps Management\nSelect All Urdu Novels App\nThen Open Storage And Clear Data\n then Restart App.").setCancelable(true).show();
        } else {
            Toast.makeText(dbHelper.context, "Added To Favorites!", Toast.LENGTH_SHORT).show();
        }
        dbHelper.close();
    }
}
