package app.novels.ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.PDFBooks.PDFShow;

/**
 * Logic executed when a user clicks on a book in the list.
 */
public final class PdfBookClickListener implements View.OnClickListener {
    /**
     * Reads fields from the NovelItem at the current position when the tap happens, not from
     * values captured at bind time.
     */
    public final PdfBookAdapter adapter; 
    public final int position;

    public PdfBookClickListener(PdfBookAdapter adapter, int position) {
        this.adapter = adapter; 
        this.position = position;
    }

    /**
     * The extra keys below must match what PDFShow reads. The "id" value is passed with its own
     * type, not converted to a String as DownloadedItemClickListener does.
     */
    @Override 

    /**
     * Triggered when a user taps on a book item.
     * Opens the PDFShow activity and passes the novel's details
     * (ID, names, writers, links, category) as extras.
     */
    public void onClick(View view) {
        // Create an explicit intent to launch the PDF display screen
        Intent intent = new Intent(view.getContext(), PDFShow.class); 

        // Pass the novel ID
        intent.putExtra("id", adapter.items.get(position).id); 

        // Pass Novel Names in both Urdu and English
        intent.putExtra("novelUrdu", adapter.items.get(position).novelNameUrdu); 
        // Names go out separately for both scripts so the viewer does not need to reload them.
        intent.putExtra("novelEnglish", adapter.items.get(position).novelNameEnglish); 

        // Pass Writer information for both scripts
        intent.putExtra("writerUrdu", adapter.items.get(position).writerNameUrdu); 
        intent.putExtra("writerEnglish", adapter.items.get(position).writerNameEnglish); 

        // Pass genre, file type and links
        intent.putExtra("novelGenre", adapter.items.get(position).genre); 
        intent.putExtra("fileType", adapter.items.get(position).fileType); 
        intent.putExtra("imageLink", adapter.items.get(position).imageLink); 
        // The PDF download task later reads this link back from the activity.
        intent.putExtra("pdfLink", adapter.items.get(position).pdfLink); 

        // Pass organizational data (App and Category names)
        intent.putExtra("appName", adapter.items.get(position).appName); 
        // These are sent so a saved download can keep its app and category.
        intent.putExtra("categoryName", adapter.items.get(position).category); 

        // Start the new activity using the clicked item's context
        view.getContext().startActivity(intent); 
    }
}
