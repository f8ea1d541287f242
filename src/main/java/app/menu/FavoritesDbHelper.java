/*
 * Opens Favorites.db at version 1 and creates the my_favorite table, which holds an id, a title
 * and a detail text for each saved entry. The PagesView screen is passed in as the context.
 */
package app.menu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordalio.allnovels.UnicodeTextBooks.PagesView;

public final class FavoritesDbHelper extends SQLiteOpenHelper {

    public final Context context;
    private static final String DATABASE_NAME = "Favorites.db";
    private static final int DATABASE_VERSION = 1;

    public FavoritesDbHelper(PagesView context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // poetry_id, poetry_title and poetry_detail are each UNIQUE, so SQLite rejects a row that
        // repeats any one of them.
        String query = "CREATE TABLE my_favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, poetry_id TEXT UNIQUE, poetry_title TEXT UNIQUE, poetry_detail TEXT UNIQUE);";
        db.execSQL(query);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int i1) {
        // Rebuilding the table on upgrade discards every saved favorite.
        db.execSQL("DROP TABLE IF EXISTS my_favorite");
        onCreate(db);
    }
}
