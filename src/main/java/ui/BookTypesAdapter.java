/*
 * Feeds a RecyclerView with one row per BookType and shows its name in the font from the
 * noto_font.ttf asset. onCreateViewHolder inflates the row layout and wraps it in a holder that
 * looks up the title view once. onBindViewHolder sets the text and attaches a new
 * BookTypeClickListener for that position, so a recycled row carries the listener for its current
 * item.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalio.allnovels.R;

import java.util.ArrayList;

import app.menu.BookType;

public final class BookTypesAdapter extends RecyclerView.Adapter{

    public final Context context;
    public final ArrayList<BookType> bookTypes;

    public BookTypesAdapter(Context context, ArrayList<BookType> bookTypes){
        this.context=context;
        this.bookTypes=bookTypes;
    }

    /**
     * Declared as an inner class rather than a static one because it reads the adapter's context
     * to load the font asset.
     */
    public final class BookTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public BookTypeViewHolder(View view){
            super(view);

            // The asset is read for each holder, and the title uses it.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            this.titleView =(view).findViewById(R.id.languageListPoetTitleList);
            this.titleView.setTypeface(font);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so RecyclerView shows changes to bookTypes only after
        // the adapter is notified.
        return bookTypes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new BookTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.book_type_list_view_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        final BookTypeViewHolder holder = (BookTypeViewHolder)viewHolder;
        final String title = bookTypes.get(position).name;
        holder.titleView.setText(title);

        final BookTypeClickListener listener = new BookTypeClickListener(this, position);

        holder.itemView.setOnClickListener(listener);
    }


}
