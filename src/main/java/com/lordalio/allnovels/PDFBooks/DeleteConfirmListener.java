/*
 * Carries out a confirmed delete by dropping the book's record from the downloads database and
 * removing its PDF from the activity's internal files. It then shows a toast.
 */
package com.lordalio.allnovels.PDFBooks;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.menu.DownloadsDbHelper;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener deleteListener;
    public final View anchor;

    public DeleteConfirmListener(DeleteClickListener deleteClickListener, View view) {
        deleteListener = deleteClickListener;
        anchor = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DownloadsDbHelper(anchor.getContext()).removeDownload(deleteListener.activity.novelId);

        // getFileStreamPath resolves fileName inside the app's internal files directory. The
        // record has already been removed by this point, even when no file is found here.
        File file = deleteListener.activity.getFileStreamPath(deleteListener.activity.fileName);
        android.util.Log.e("file", "file: " + file.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        // The toast shows whether or not a file existed.
        Toast.makeText(anchor.getContext(), "Permanently Deleted And Removed From Downloads", Toast.LENGTH_SHORT).show();

    }
}
