package app.novels.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.menu.DownloadsDbHelper;

// Removes a book from the downloads list on long click
public final class DownloadedItemLongClickListener implements View.OnLongClickListener {
    /**
     * Reads the same parallel lists as the adapter, indexed by the position fixed at bind time.
     */
    public final DownloadedBooksAdapter adapter; 
    public final int position;

    public DownloadedItemLongClickListener(DownloadedBooksAdapter adapter, int position) {
        this.adapter = adapter; 
        this.position = position;
    }

    @Override 
    public boolean onLongClick(View view) {
        // Remove the entry from the downloads database
        new DownloadsDbHelper(view.getContext()).removeDownload(String.valueOf(adapter.ids.get(position))); 
        // Locate the PDF file in internal storage and delete it
        File fileStreamPath = adapter.context.getFileStreamPath(String.valueOf(adapter.novelEnglishNames.get(position))); 
        Log.e("file", "file: " + fileStreamPath.getAbsolutePath()); 
        // A missing file is skipped silently, and the result of delete is ignored.
        if (fileStreamPath.exists()) fileStreamPath.delete(); 
        // Notify user of the removal
        Toast.makeText(view.getContext(), "Removed From Downloads", Toast.LENGTH_SHORT).show();
        // The row leaves the list at once; the rebind gives the rows after it their new positions.
        for (ArrayList list : new ArrayList[] {adapter.ids, adapter.pdfLinks, adapter.imageLinks,
                adapter.novelUrduNames, adapter.novelEnglishNames, adapter.writerUrduNames,
                adapter.writerEnglishNames, adapter.genres, adapter.fileTypes, adapter.categories, adapter.appNames}) {
            list.remove(position);
        }
        adapter.notifyDataSetChanged();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
