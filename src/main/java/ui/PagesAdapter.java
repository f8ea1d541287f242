/*
 * Lists PageEntry items by title in a RecyclerView, using the font from the noto_font.ttf asset.
 * Each bind sets the title and attaches a PageClickListener for that position, which opens the
 * page's full text. The constructor takes the UnicodeBookPagesList activity itself as its context,
 * so this adapter can only be built from that screen.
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
import com.lordalio.allnovels.UnicodeTextBooks.UnicodeBookPagesList;

import java.util.ArrayList;

public final class PagesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<PageEntry> pages;

    /**
     * The raw pages list is stored in an ArrayList<PageEntry> field, so its elements must be
     * PageEntry objects, or the get calls in binding and clicking throw a ClassCastException.
     */
    public PagesAdapter(UnicodeBookPagesList context, ArrayList pages){
        this.context=context;
        this.pages=pages;
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public PageViewHolder(View view){
            super(view);
            final Typeface font = Typeface.createFromAsset(context.getAssets(), "noto_font.ttf");
            this.titleView = (view).findViewById(R.id.listTitle);
            this.titleView.setTypeface(font);
        }
    }
    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pages_list_item, parent, false);
        return new PageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PageViewHolder holder = (PageViewHolder) viewHolder;
        String title = pages.get(position).title;
        holder.titleView.setText(title);

        final PageClickListener openListener = new PageClickListener(this, position);
        holder.itemView.setOnClickListener(openListener);
    }
}
