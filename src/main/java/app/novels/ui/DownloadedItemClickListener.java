package app.novels.ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.PDFBooks.PDFShowDownloaded;

// Opens a downloaded book from the downloads list
public final class DownloadedItemClickListener implements View.OnClickListener {
    /**
     * The listener keeps the adapter rather than copying values, so the click reads the lists as
     * they are when the tap happens, not when the row was bound.
     */
    public final DownloadedBooksAdapter adapter; 
    /**
     * Position is fixed at bind time; if the lists shrink before the row is rebound, the get calls
     * below can throw IndexOutOfBoundsException.
     */
    public final int position;

    public DownloadedItemClickListener(DownloadedBooksAdapter adapter, int position) {
        this.adapter = adapter; 
        this.position = position;
    }

    @Override 
    public void onClick(View view) {
        // Create an explicit intent to start the PDFShowDownloaded activity
        Intent intent = new Intent(view.getContext(), PDFShowDownloaded.class); 
        // Pass the novel details as extras to the PDF display screen
        intent.putExtra("pdfLink", String.valueOf(adapter.pdfLinks.get(position))); 
        // Every extra is sent as a String via String.valueOf, so a null list entry arrives as the
        // text "null", not as a missing extra.
        intent.putExtra("novelEnglish", String.valueOf(adapter.novelEnglishNames.get(position))); 
        intent.putExtra("novelUrdu", String.valueOf(adapter.novelUrduNames.get(position))); 
        intent.putExtra("id", String.valueOf(adapter.ids.get(position))); 
        intent.putExtra("writerUrdu", String.valueOf(adapter.writerUrduNames.get(position))); 
        // Launch the activity
        view.getContext().startActivity(intent); 
    }
}
