/*
 * Opens FavBooks.db at version 1 and creates its one table, my_unicode, which holds book rows with
 * writer, title, genre and category text. The SQLiteOpenHelper base calls onCreate on first open
 * and onUpgrade when the version number rises.
 */
package app.menu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BooksDbHelper extends SQLiteOpenHelper {

    public final Context context;
    private static final String DATABASE_NAME = "FavBooks.db";
    private static final int DATABASE_VERSION = 1;

    public BooksDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // book_title and novel_english are UNIQUE, so SQLite rejects a second row that repeats
        // either value.
        String query = "CREATE TABLE my_unicode (_id INTEGER PRIMARY KEY AUTOINCREMENT, writer_name TEXT , " +
                "book_title TEXT UNIQUE, novel_english TEXT UNIQUE, writer_english TEXT , genre_typpe TEXT , category_type TEXT );";
        db.execSQL(query);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it empty, so every stored row is lost.
        db.execSQL("DROP TABLE IF EXISTS my_unicode");
        onCreate(db);
    }
}
