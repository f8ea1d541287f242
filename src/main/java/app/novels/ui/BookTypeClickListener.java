package app.novels.ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.PDFBooks.PDFBooksList;

/**
 * Logic executed when a user clicks on a Book Type item.
 */
public final class BookTypeClickListener implements View.OnClickListener {
    /**
     * Holds the adapter so the book type name is read from the list when the tap happens.
     */
    public final BookTypeAdapter adapter; 
    /**
     * Position is fixed at bind time and must still be a valid index into bookTypes.
     */
    public final int position;

    public BookTypeClickListener(BookTypeAdapter adapter, int position) {
        this.adapter = adapter; 
        this.position = position;
    }

    /**
     * The extra key is "poetryType" even though it carries a book type name; the receiving screen
     * must read that same key.
     */
    @Override 

    /**
     * Triggered when a user taps on a specific Book Type item.
     * Opens the PDFBooksList activity and passes the selected
     * book type name through extras.
     */
    public void onClick(View view) {
        // Create an explicit intent to start the books list screen
        Intent intent = new Intent(view.getContext(), PDFBooksList.class); 
        // Pass the name of the selected category as an extra
        intent.putExtra("poetryType", adapter.bookTypes.get(position).name); 
        // Launch the activity with the appropriate context
        view.getContext().startActivity(intent); 
    }
}
