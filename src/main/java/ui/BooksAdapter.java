/*
 * Lists BookEntry rows in a RecyclerView, each showing the Urdu title and writer, the English
 * title and writer, the genre and the category. Each holder finds its four text views and its
 * favorite button once, and only the name view gets the asset font. Each bind builds the labels
 * from the entry at that position and attaches two listeners. A tap on the row opens the book
 * through BookOpenListener, and the favorite button saves it through AddFavoriteListener. Both
 * listeners read back from the public books list by index, so entries must stay at the positions
 * they had when bound.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.allnovels.R;

import java.util.ArrayList;

public final class BooksAdapter extends RecyclerView.Adapter{
    public final Context context;
    public final ArrayList<BookEntry> books;

    public BooksAdapter(Context context, ArrayList<BookEntry> books){
        this.context=context;
        this.books=books;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryView, nameView, writerView, genreView;
        public final ImageButton favoriteButton;


        public BookViewHolder(View view){
            super(view);
            final Typeface font = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            this.nameView= view.findViewById(R.id.novelName);
            this.writerView= view.findViewById(R.id.novelAndwriterName);
            this.genreView= view.findViewById(R.id.genre);
            this.categoryView= view.findViewById(R.id.novelCategory);
            this.favoriteButton= view.findViewById(R.id.favoriteIcon);
            this.nameView.setTypeface(font);
        }
    }
    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.unicode_book_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        final BookViewHolder holder=(BookViewHolder)viewHolder;
        // For title "T" and writer "W" this gives "T  |  (W)", with two spaces on each side of the
        // bar.
        String nameText = (books.get(position).bookTitle) + "  |  (" + (books.get(position).writerName) + ")";
        holder.nameView.setText(nameText);

        String writerText = (books.get(position).englishTitle) + " By " + (books.get(position).englishWriter);
        holder.writerView.setText(writerText);

        String genreText = "Type: Text | Genre: " + books.get(position).genre;
        holder.genreView.setText(genreText);

        String categoryText = "Category: " + books.get(position).category;
        holder.categoryView.setText(categoryText);
        // A fresh listener on each bind replaces the one left by the row's previous item when the
        // holder is recycled.
        final BookOpenListener openListener = new BookOpenListener(this, position);
        holder.itemView.setOnClickListener(openListener);

        final AddFavoriteListener favoriteListener = new AddFavoriteListener(this, position);
        holder.favoriteButton.setOnClickListener(favoriteListener);
    }


}
