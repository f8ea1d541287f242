/*
 * Stores and removes downloaded-novel records in the my_downloads table of Downloads.db, with a
 * toast for each outcome. saveDownload writes one row per novel_id, and removeDownload deletes a
 * row by its _id. Both open the writable database, do their one change, then close the helper. The
 * table is created on first open and rebuilt empty on upgrade.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public final class DownloadsDbHelper extends SQLiteOpenHelper {

    public final Context context;
    private static final String DATABASE_NAME = "Downloads.db";
    private static final int DATABASE_VERSION = 1;

    public DownloadsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Each argument is put under the column of the same name, so the argument order must match the
     * table's columns as named here, not by position.
     */
    public final void saveDownload(String novel_id, String novel_urdu, String novel_english,
                             String writer_urdu, String writer_english,
                             String file_type, String novel_genre, String image_link,
                             String pdf_link, String app_name, String category_name
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("novel_id", novel_id);
        cv.put("novel_urdu", novel_urdu);
        cv.put("novel_english", novel_english);
        cv.put("writer_urdu", writer_urdu);
        cv.put("writer_english", writer_english);
        cv.put("file_type", file_type);
        cv.put("novel_genre", novel_genre);
        cv.put("image_link", image_link);
        cv.put("pdf_link", pdf_link);
        cv.put("app_name", app_name);
        cv.put("category_name", category_name);

        // novel_id is UNIQUE, so CONFLICT_REPLACE deletes any row with the same novel_id and
        // inserts this one with a new _id. Saving the same novel twice therefore leaves one row.
        // -1 comes back only when the insert fails.
        long result = db.insertWithOnConflict("my_downloads", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        // The failure path builds an AlertDialog on the stored context, so that context has to be
        // one that can show a dialog, such as an activity.
        if (result == -1) {
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
            // The toast is followed by the steps to recover.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setMessage("Please go to Phone Settings\nOpen Apps Management\nSelect All Urdu Novels App\nThen Open Storage And Clear Data\n then Restart App.")
                    .setCancelable(true);
            dialog.show();
        } else {

            Toast.makeText(context, "Added To Downloads!", Toast.LENGTH_SHORT).show();
        }
        // Each caller makes a helper for this one call, so its database is closed here.
        close();
    }

    /**
     * primary_key is the row's _id as text. It is bound as a query argument rather than spliced
     * into the SQL.
     */
    public final void removeDownload(String primary_key) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns the affected row count, so zero means no row matched.
        long result = db.delete("my_downloads", "_id=?", new String[]{primary_key});
        if (result == 0) {
            Toast.makeText(context, "Failed To Remove", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(context, "Removed From Downloads!", Toast.LENGTH_SHORT).show();
        }
        // The helper is closed here as it is after a save, so the next call reopens the database.
        close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on novel_id is what lets saveDownload replace an existing row
        // instead of adding a duplicate.
        String query = "CREATE TABLE my_downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT , novel_id TEXT UNIQUE , novel_urdu TEXT , " +
                "novel_english TEXT , writer_urdu TEXT , writer_english TEXT , file_type TEXT , novel_genre TEXT , image_link TEXT , pdf_link TEXT , app_name TEXT , category_name TEXT );";
        db.execSQL(query);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on upgrade loses every saved download record.
        db.execSQL("DROP TABLE IF EXISTS my_downloads");
        onCreate(db);
    }
}
