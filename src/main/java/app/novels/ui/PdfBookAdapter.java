/*
 * Binds a list of NovelItem objects to rows of pdf_book_list_item. Each row loads the cover
 * through ImageLoader and fills four text lines: the Urdu names, the English names, the file type
 * with genre, and the category with app name. Taps go to a PdfBookClickListener holding this
 * adapter and the row position, which reads the item back from items when clicked. The row layout
 * and view ids match those DownloadedBooksAdapter uses, but here one object per row replaces
 * eleven parallel lists.
 */
package app.novels.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.allnovels.R;

import java.util.ArrayList;

import images.ImageLoader;

/**
 * Adapter class for binding NovelItem data to PDF book list rows.
 */
public final class PdfBookAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and public so the click listener can read the tapped item's fields; its
     * size is the row count.
     */
    public final ArrayList<NovelItem> items;
    public final Context context;

    public PdfBookAdapter(Context context, ArrayList<NovelItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.pdf_book_list_item,  parent, false);
        return new PdfBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a PdfBookViewHolder.
        PdfBookViewHolder pdfBookViewHolder = (PdfBookViewHolder) holder;

        // 1. Load and display the novel cover image using ImageLoader
        ImageLoader.getInstance().load(items.get(i).imageLink).into(pdfBookViewHolder.imageView);

        // 2. Display Urdu names formatted with Writer information
        String urduTitle = items.get(i).novelNameUrdu + "  |  (" + items.get(i).writerNameUrdu + ")";
        pdfBookViewHolder.novelNameView.setText(urduTitle);

        // 3. Display English titles formatted with Writer information
        String englishTitle = items.get(i).novelNameEnglish + " By " + items.get(i).writerNameEnglish;
        pdfBookViewHolder.novelAndWriterView.setText(englishTitle);

        // 4. Show file type and genre
        String metaData = items.get(i).fileType + " | Genre: " + items.get(i).genre;
        pdfBookViewHolder.fileTypeView.setText(metaData);

        // 5. Display the category and the associated application name
        String category = "Category: " + items.get(i).category + " | " + items.get(i).appName;
        // Unlike the downloads list, this line is prefixed with "Category: ", so category
        // "Romance" and app "Novels" show as "Category: Romance | Novels".
        pdfBookViewHolder.novelCategoryView.setText(category);

        // 6. Attach the click listener to handle navigation to the PDF screen
        pdfBookViewHolder.itemView.setOnClickListener(new PdfBookClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class PdfBookViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView novelNameView;
        public final TextView novelAndWriterView;
        public final TextView fileTypeView;
        public final TextView novelCategoryView;

        public PdfBookViewHolder( View view) {
            super(view);
            // The font is read from assets each time a holder is created, through the adapter's
            // context, and is applied only to the Urdu title line.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            imageView =  view.findViewById(R.id.imageNovel);
            novelNameView =  view.findViewById(R.id.novelName);
            novelAndWriterView =  view.findViewById(R.id.novelAndwriterName);
            fileTypeView = view.findViewById(R.id.fileType);
            novelCategoryView = view.findViewById(R.id.novelCategory);
            novelNameView.setTypeface(customFont);
        }
    }
}
