/*
 * Opens one book from the list. It reads the book's details from the intent extras, shows the
 * title and a fixed notice, and runs a PdfDownloadTask for the file named by the novelEnglish
 * extra. A red-tinted seek bar is wired to a PdfSeekBarListener that receives this activity. The
 * delete button removes the local file and restarts this screen with the same extras, so the task
 * runs again. The quit button closes the screen, and the back key is ignored.
 */
package com.lordalio.allnovels.PDFBooks;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lordalio.allnovels.R;

import java.io.File;

import app.novels.ui.PdfDownloadTask;
import app.novels.ui.PdfSeekBarListener;

public class PDFShow extends AppCompatActivity {

    /**
     * fileName holds the novelEnglish extra and names the book's file in the app's internal files
     * directory. titleUrdu copies the novelUrdu extra.
     */
    public String fileName, titleUrdu;
    /**
     * These fields keep every extra so the delete button can pass them on when it restarts this
     * screen.
     */
    public String novelId, novelUrdu, novelEnglish, writerUrdu, writerEnglish, novelGenre, fileType, imageLink, pdfLink, appName, categoryName;
    public Button deleteButton;
    public PDFView pdfView;
    public AppCompatSeekBar seekBar;
    public TextView toolbarTitle, infoText, downloadingNote, progressText;
    public ImageButton quitButton;
    public ProgressBar downloadProgress;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);

        // The banner loads at once, because the listener ignores initialization completion.
        MobileAds.initialize(this, new PdfShowAdInitListener());
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        deleteButton = findViewById(R.id.deletePDF);
        titleUrdu = getIntent().getStringExtra("novelUrdu");
        pdfLink = getIntent().getStringExtra("pdfLink");
        // The English title is used as the file name, both here and in PDFShowDownloaded.
        fileName = getIntent().getStringExtra("novelEnglish");

        novelId = getIntent().getStringExtra("id");
        novelUrdu = getIntent().getStringExtra("novelUrdu");
        novelEnglish = getIntent().getStringExtra("novelEnglish");
        writerUrdu = getIntent().getStringExtra("writerUrdu");
        writerEnglish = getIntent().getStringExtra("writerEnglish");
        fileType = getIntent().getStringExtra("fileType");
        novelGenre = getIntent().getStringExtra("novelGenre");
        imageLink = getIntent().getStringExtra("imageLink");
        appName = getIntent().getStringExtra("appName");
        categoryName = getIntent().getStringExtra("categoryName");

        quitButton = findViewById(R.id.quitBtn);
        downloadProgress = findViewById(R.id.progressPdfDownload);

        pdfView = findViewById(R.id.pdfView);
        infoText = findViewById(R.id.textView);
        downloadingNote = findViewById(R.id.downloadingNote);
        progressText = findViewById(R.id.progressText);

        toolbarTitle = findViewById(R.id.toolbar_title);
        // The writer is read straight from the intent, so a missing extra prints as "null" through
        // string concatenation.
        toolbarTitle.setText(titleUrdu + "  |  (" + getIntent().getStringExtra("writerUrdu") + ")");
        // Sets a fixed multi-line notice. The typeface loaded below is applied to this notice and
        // to the title.
        downloadingNote.setText("\u0628\u0631\u0627\u0626\u06d2 \u0645\u06c1\u0631\u0628\u0627\u0646\u06cc \u0627\u0646\u062a\u0638\u0627\u0631 \u0641\u0631\u0645\u0627\u0626\u06cc\u06ba\n" +
                "\u0688\u0627\u0624\u0646\u0644\u0648\u0688\u0646\u06af \u0645\u06a9\u0645\u0644 \u06c1\u0648\u0646\u06d2 \u062a\u06a9 \u0627\u06cc\u067e \u06a9\u0648 \u06c1\u0631 \u06af\u0632 \u0628\u0646\u062f \u0645\u062a \u06a9\u0631\u06cc\u06ba\u06d4\n" +
                "\u0688\u0627\u0624\u0646\u0644\u0648\u0688\u0646\u06af \u0645\u06a9\u0645\u0644 \u06c1\u0648\u0646\u06d2 \u06a9\u06d2 \u0628\u0639\u062f \u0688\u0627\u0624\u0646\u0644\u0648\u0688 \u0644\u0633\u0679 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u062c\u0627 \u06a9\u0631 \u067e\u0691\u06be \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4\n" +
                "(\u062f\u0648\u0631\u0627\u0646\u0650 \u0688\u0627\u0624\u0646\u0644\u0648\u0688\u0646\u06af \u0645\u0648\u0628\u0627\u0626\u0644 \u06cc\u0627 \u0627\u06cc\u067e \u06a9\u0633\u06cc \u0648\u062c\u06c1 \u0633\u06d2 \u0628\u0646\u062f \u06c1\u0648\u0646\u06d2 \u06a9\u06d2 \u0628\u0639\u062f\n" +
                "\u06cc\u0627 \u0645\u06a9\u0645\u0644 \u0688\u0627\u0624\u0646\u0644\u0648\u0688\u0646\u06af \u0634\u0648 \u0646\u06c1 \u06c1\u0648\u0646\u06d2 \u06a9\u06cc \u0635\u0648\u0631\u062a \u0645\u06cc\u06ba\n" + "Re Download\n" + "\u0628\u0679\u0646 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4)");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        toolbarTitle.setTypeface(typeface);
        downloadingNote.setTypeface(typeface);

        seekBar = findViewById(R.id.seekBar);
        // SRC_IN tints both the track and the thumb red while keeping their shapes.
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        seekBar.setOnSeekBarChangeListener(new PdfSeekBarListener(this));

        // The task receives this activity and the file name. It starts on every creation, so a
        // restarted screen runs it again.
        PdfDownloadTask task = new PdfDownloadTask(this, fileName);
        task.execute();
        // This button is how the user leaves the screen, since onBackPressed is empty.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the file is missing. When it exists, the file is deleted,
                // this screen finishes and a new one starts with the same extras.
                File file = getFileStreamPath(fileName);
                android.util.Log.e("file", "file: " + file.getAbsolutePath());
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(PDFShow.this, "File Deleted", Toast.LENGTH_SHORT).show();
                    // finish only marks this activity to close, so startActivity below still runs
                    // from it and the new screen takes its place.
                    finish();
                    // The new intent carries every saved extra, including novelEnglish, so the new
                    // screen resolves the same file name.
                    Intent intent = new Intent(PDFShow.this, com.lordalio.allnovels.PDFBooks.PDFShow.class);
                    intent.putExtra("id", novelId);
                    intent.putExtra("novelUrdu", novelUrdu);
                    intent.putExtra("novelEnglish", novelEnglish);
                    intent.putExtra("writerUrdu", writerUrdu);
                    intent.putExtra("writerEnglish", writerEnglish);
                    intent.putExtra("novelGenre", novelGenre);
                    intent.putExtra("fileType", fileType);
                    intent.putExtra("imageLink", imageLink);
                    intent.putExtra("pdfLink", pdfLink);
                    intent.putExtra("appName", appName);
                    intent.putExtra("categoryName", categoryName);
                    startActivity(intent);

                }
            }
        });


    }

    /**
     * The body is empty, so the back key never closes this screen.
     */
    @Override
    public final void onBackPressed() {

    }
}
