/*
 * Shows a modal Yes/no dialog that asks the user to confirm deleting the book on a
 * PDFShowDownloaded screen. Only Yes hands the click on to DeleteConfirmListener.
 */
package com.lordalio.allnovels.PDFBooks;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {

    public final PDFShowDownloaded activity;

    public DeleteClickListener(PDFShowDownloaded pdfShowDownloaded) {
        activity = pdfShowDownloaded;
    }

    @Override
    public void onClick(View v) {
        // With setCancelable(false), the back key and taps outside cannot dismiss the dialog. The
        // "no" button has no listener, so it just closes the dialog.
        new AlertDialog.Builder(this.activity).setMessage("Do you want to Delete This Book?").setCancelable(false).setPositiveButton("Yes", new DeleteConfirmListener(this, v)).setNegativeButton("no", null).show();
    }
}
