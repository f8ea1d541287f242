/*
 * Shows downloaded books as rows of pdf_book_list_item, reading every field from eleven parallel
 * raw lists by the same index. Each bound row gets a DownloadedItemClickListener, which opens the
 * stored PDF, and a DownloadedItemLongClickListener. The long-click listener removes the book from
 * the database, from storage and from every list at that position, then calls
 * notifyDataSetChanged. The lists are public and held by reference so those listeners can read and
 * shrink them. Values become text through string concatenation or toString.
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
 * Adapter responsible for displaying a list of downloaded PDF books.
 */
public final class DownloadedBooksAdapter extends RecyclerView.Adapter {

    /**
     * Index i of each list describes the same book, and only ids sets the row count, so every
     * other list needs at least as many entries as ids.
     */
    public final ArrayList ids;
    public final ArrayList pdfLinks;
    public final ArrayList imageLinks;
    public final ArrayList novelUrduNames;
    public final ArrayList novelEnglishNames;
    public final ArrayList writerUrduNames;
    public final ArrayList writerEnglishNames;
    public final ArrayList genres;
    public final ArrayList fileTypes;
    public final ArrayList categories;
    public final ArrayList appNames;
    public final Context context;

    /**
     * Parameters arrive in a different order from the fields (fileTypes before genres, then
     * imageLinks, pdfLinks, appNames, categories), so callers must pass the lists in this
     * parameter order or rows will show the wrong values.
     */
    public DownloadedBooksAdapter(Context context, ArrayList ids, ArrayList novelUrduNames, ArrayList novelEnglishNames, ArrayList writerUrduNames, ArrayList writerEnglishNames, ArrayList fileTypes, ArrayList genres, ArrayList imageLinks, ArrayList pdfLinks, ArrayList appNames, ArrayList categories) {
        this.context = context;
        this.ids = ids;
        this.novelUrduNames = novelUrduNames;
        this.novelEnglishNames = novelEnglishNames;
        this.writerUrduNames = writerUrduNames;
        this.writerEnglishNames = writerEnglishNames;
        this.fileTypes = fileTypes;
        this.genres = genres;
        this.imageLinks = imageLinks;
        this.pdfLinks = pdfLinks;
        this.appNames = appNames;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.pdf_book_list_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;

        // Load and display the novel cover image
        ImageLoader.getInstance().load(imageLinks.get(i).toString()).into(bookViewHolder.imageView);

        // Format and display the Urdu novel name with the Urdu writer name
        String nameAndGenre = novelUrduNames.get(i) + "  |  (" + writerUrduNames.get(i) + ")";
        bookViewHolder.novelNameView.setText(nameAndGenre);

        // Format and display the English title with the English writer name
        String englishDetails = novelEnglishNames.get(i) + " By " + writerEnglishNames.get(i);
        bookViewHolder.novelAndWriterView.setText(englishDetails);

        // Display file type and genre
        String fileTypeAndGenre = fileTypes.get(i) + " | Genre: " + genres.get(i);
        bookViewHolder.fileTypeView.setText(fileTypeAndGenre);

        // Plain join without a label: category "Romance" and app "Novels" show as "Romance |
        // Novels".
        String catAndApp = categories.get(i) + " | " + appNames.get(i);
        bookViewHolder.novelCategoryView.setText(catAndApp);

        // Attach click listeners to open the PDF or remove it from downloads
        bookViewHolder.itemView.setOnClickListener(new DownloadedItemClickListener(this, i));
        // Both listeners store i rather than the book, so they act on whatever sits at that index
        // in the lists when the tap happens.
        bookViewHolder.itemView.setOnLongClickListener(new DownloadedItemLongClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView novelNameView;
        public final TextView fileTypeView;
        public final TextView novelAndWriterView;
        public final TextView novelCategoryView;

        public BookViewHolder(View view) {
            super(view);
            // The inner class reaches the adapter's context for its assets; the font is read once
            // per created holder and applied only to the Urdu title line.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            imageView = view.findViewById(R.id.imageNovel);
            novelNameView = view.findViewById(R.id.novelName);
            novelAndWriterView = view.findViewById(R.id.novelAndwriterName);
            fileTypeView = view.findViewById(R.id.fileType);
            novelCategoryView = view.findViewById(R.id.novelCategory);
            novelNameView.setTypeface(customFont);
        }
    }
}
