/*
 * Shows the saved favorites in a RecyclerView from seven parallel lists, where index i of each
 * list describes the same saved book. The row count comes from ids alone, so every other list must
 * hold at least as many items as ids, or binding throws. Binding builds the same four labels as
 * BooksAdapter. A row tap goes to FavoriteOpenListener, and the button goes to
 * FavoriteRemoveListener, which removes the item from these lists in place and then notifies the
 * adapter.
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

public final class FavoritesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The fields hold the caller's list objects themselves, so a removal made through the adapter
     * also changes the caller's lists.
     */
    public final ArrayList<String> ids, urduWriters, urduTitles, englishTitles, englishWriters, genres, categories;


    /**
     * The raw ArrayList parameters are stored without element checks, and the bind and click code
     * pass each element through String.valueOf, which turns a null element into the text "null".
     */
    public FavoritesAdapter(Context context, ArrayList ids, ArrayList urduWriters, ArrayList urduTitles, ArrayList englishTitles, ArrayList englishWriters, ArrayList genres, ArrayList categories) {
        this.context=context;
        this.ids=ids;
        this.urduWriters=urduWriters;
        this.urduTitles=urduTitles;
        this.englishTitles=englishTitles;
        this.englishWriters=englishWriters;
        this.genres=genres;
        this.categories=categories;
    }


    public final class FavoriteViewHolder extends RecyclerView.ViewHolder  {

        public final TextView categoryView, nameView, writerView, genreView;
        public final ImageButton favoriteButton;


        public FavoriteViewHolder(View view){
            super(view);
            final Typeface font = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            this.nameView=view.findViewById(R.id.novelName);
            this.writerView=view.findViewById(R.id.novelAndwriterName);
            this.genreView=view.findViewById(R.id.genre);
            this.categoryView=view.findViewById(R.id.novelCategory);
            this.favoriteButton=view.findViewById(R.id.favoriteIcon);
            this.nameView.setTypeface(font);
        }
    }
    @Override
    public int getItemCount() {
        return ids.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_unicode_book_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        final FavoriteViewHolder holder =(FavoriteViewHolder) viewHolder;
        // For title "T" and writer "W" this gives "T  |  (W)".
        String nameText = (String.valueOf(this.urduTitles.get(position))) + "  |  (" + (String.valueOf(this.urduWriters.get(position))) + ")";
        holder.nameView.setText(nameText);

        String writerText = (String.valueOf(this.englishTitles.get(position))) + " By " + (String.valueOf(this.englishWriters.get(position)));
        holder.writerView.setText(writerText);

        String genreText = "Type: Text | Genre: " + (String.valueOf(this.genres.get(position)));
        holder.genreView.setText(genreText);

        String categoryText = "Category: " + (String.valueOf(this.categories.get(position)));
        holder.categoryView.setText(categoryText);
        final FavoriteOpenListener openListener = new FavoriteOpenListener(this, position);
        holder.itemView.setOnClickListener(openListener);

        final FavoriteRemoveListener removeListener = new FavoriteRemoveListener(this, position);
        holder.favoriteButton.setOnClickListener(removeListener);
    }


}
