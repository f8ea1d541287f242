/*
 * Displays one page of text from the launching intent and lets the reader share, copy, save or
 * resize it. onCreate reads the extras once and shows the detail text with each "_n" marker turned
 * into a line break. It then wires one click listener per action, and all of them close over the
 * same final detail and title strings. Favoriting writes a row into a local SQLite table through
 * FavoritesDbHelper, and sharing first checks for an active network. The zoom buttons step the
 * shared textSize field by one sp per click.
 */
package com.lordalio.allnovels.UnicodeTextBooks;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lordalio.allnovels.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.FirebaseDatabase;

import app.menu.FavoritesDbHelper;

import ui.EmptyDialogListener;

/**
 * Shows one page passed in by intent extras "detail", "title" and "id", with share, copy,
 * favorite and zoom actions on its text.
 */
public class PagesView extends AppCompatActivity {

    /**
     * Shows the page text in the bundled font; its size follows textSize once a zoom button is
     * pressed.
     */
    public TextView pageText;
    public Button shareButton;
    public Button copyButton;
    public Button favButton;

    public Toolbar toolbar;
    public ZoomControls zoomControls;
    /**
     * Taken from the "id" extra and stored as the poetry_id column of a favorite row.
     */
    public String pageId;
    /**
     * Current text size in sp. It is only applied on a zoom click, so until then the layout's own
     * size is shown.
     */
    public float textSize = 16;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_view);

        // The banner is requested right after initialize is called; AdInitListener does nothing,
        // so loading does not wait for initialization to finish.
        MobileAds.initialize(this, new AdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        pageText = findViewById(R.id.poetryview);
        toolbar = findViewById(R.id.toolbar);
        shareButton = findViewById(R.id.shareText);
        favButton = findViewById(R.id.favIcon);
        copyButton = findViewById(R.id.copyText);
        zoomControls = findViewById(R.id.zoomControl);
        // The title view is looked up inside the toolbar, not in the whole layout.
        TextView tb_title = toolbar.findViewById(R.id.toolbar_title);
        // One font is loaded from assets and used for both the toolbar title and the page text.
        Typeface font = Typeface.createFromAsset(getAssets(), "noto_font.ttf");

        Intent intent = getIntent();
        // detail and title are final so that the click listeners below can capture them.
        final String detail = intent.getStringExtra("detail");
       final String title = intent.getStringExtra("title");
       pageId = intent.getStringExtra("id");

        // Display form: "line one_nline two" shows as two lines. When no marker is present, both
        // branches show the same text, so the check only skips a replace that would change
        // nothing.
        if (detail.contains("_n")){
            pageText.setText(detail.replace("_n","\n"));
        }else {
            pageText.setText(detail);
        }
        tb_title.setText(title);
        tb_title.setTypeface(font);
        pageText.setTypeface(font);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // A null active network means there is no connection at all.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();

                // The share sheet opens only when connected; otherwise a dialog asks the user to
                // check the connection.
                if (isConnected) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The text is shared as shown, with each "_n" marker as a line break.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, detail.replace("_n", "\n"));
                    sendIntent.setType("text/plain");
                    // The chooser makes the user pick the target app on every share.
                    Intent shareIntent = Intent.createChooser(sendIntent, "Choose from...");
                    startActivity(shareIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PagesView.this);
                    builder.setTitle("Connectivity")
                            .setMessage("Please check your internet connection")
                            .setPositiveButton("OK", new EmptyDialogListener())
                            .show();
                }

            }
        });

        FirebaseDatabase.getInstance().getReference();
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new helper and writable database are opened on every click and closed at its
                // end.
                FavoritesDbHelper dbHelper = new FavoritesDbHelper(PagesView.this);
                String id = pageId;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("poetry_id", id);
                values.put("poetry_title", title);
                values.put("poetry_detail", detail);
                // CONFLICT_REPLACE makes an insert that hits a table constraint replace the
                // conflicting row instead of failing; which columns conflict is set by
                // FavoritesDbHelper. The raw text, with its "_n" markers, is stored, not the
                // display form.
                long newRowId = db.insertWithOnConflict("my_favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // -1 is SQLiteDatabase's error result; any other value is the new row id.
                if (newRowId == -1){
                    Toast.makeText(dbHelper.context, "Failed", Toast.LENGTH_SHORT).show();
                    // The "Failed" toast is followed by the steps to recover.
                    AlertDialog.Builder builder = new AlertDialog.Builder(dbHelper.context);
                    builder.setMessage("Please go to Phone Settings\nOpen Apps Management\nSelect All Urdu Novels App\nThen Open Storage And Clear Data\n then Restart App.")
                            .setCancelable(true);
                    builder.show();
                }else {
                    Toast.makeText(dbHelper.context, "Added To Favorites!", Toast.LENGTH_SHORT).show();
                }
                // Runs on both the success and the failure path, after the toast and dialog have
                // been shown.
                dbHelper.close();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text as shown, with each "_n" marker as a line break.
                ClipData clip = ClipData.newPlainText("text", detail.replace("_n", "\n"));
                // Replaces whatever the clipboard held before.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(PagesView.this, "Copied", Toast.LENGTH_SHORT).show();

            }
        });

        zoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment: textSize is raised before it is applied, so the first zoom-in
                // from 16 sets 17 sp.
                pageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ++textSize);
            }
        });

        zoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-decrement: from 16, the first zoom-out sets 15 sp, and a zoom-in after that
                // returns to 16.
                pageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, --textSize);
            }
        });
    }

    /**
     * Completion callback for MobileAds.initialize. Its body is empty, so no step depends on
     * initialization finishing.
     */
    public final static class AdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete() {
        }
    }

}
