/*
 * Shows an already saved book from the app's internal files, using the novelEnglish extra as the
 * file name. The book opens in a PDFView that scrolls vertically from the first page and fits
 * pages to the width. If the file is missing, the book's entry in the downloads database is
 * dropped by the id extra instead. The delete icon opens DeleteClickListener's confirm dialog,
 * which reaches novelId and fileName through this activity.
 */
package com.lordalio.allnovels.PDFBooks;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lordalio.allnovels.R;

import app.menu.DownloadsDbHelper;

import java.io.File;

import reader.PdfErrorHandler;

public class PDFShowDownloaded extends AppCompatActivity {

    /**
     * DeleteConfirmListener reads fileName and novelId from this activity to delete the file and
     * its record.
     */
    public String fileName, novelUrdu;

    public PDFView pdfView;

    public TextView toolbarTitle;

    public ImageView deleteButton;

    public String novelId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloaded_show_pdf);

        MobileAds.initialize(this, new PdfShowDownloadedAdInitListener());
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        novelUrdu = getIntent().getStringExtra("novelUrdu");
        fileName = getIntent().getStringExtra("novelEnglish");
        novelId = getIntent().getStringExtra("id");

        pdfView = findViewById(R.id.pdfView);
        deleteButton = findViewById(R.id.deletBtn);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(novelUrdu + "  |  (" + getIntent().getStringExtra("writerUrdu") + ")");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "noto_font.ttf");
        toolbarTitle.setTypeface(typeface);

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        // Existence is checked first, so PDFView is only asked to open a file that is present.
        if (getFileStreamPath(fileName).exists()) {
            try {
                File file = getFileStreamPath(fileName);
                android.util.Log.e("file", "file: " + file.getAbsolutePath());
                pdfView.setVisibility(View.VISIBLE);
                // Page errors go to PdfErrorHandler. defaultPage(0) opens the first page, and
                // spacing(0) joins pages with no gap.
                pdfView.fromFile(file)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .onPageError(new PdfErrorHandler())
                        .enableAntialiasing(true)
                        .defaultPage(0)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .spacing(0)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .load();
            } catch (Exception e) {
                // A failure is only printed, and the screen stays open.
                e.printStackTrace();
            }
        } else {
            // The record is dropped when the file is gone, so the downloads table keeps no entry
            // for a book without its file.
            new DownloadsDbHelper(this).removeDownload(novelId);

        }


    }
}
