/*
 * On click it reads the PageEntry at the stored position and passes its detail text, title and id
 * to PagesView as the "detail", "title" and "id" extras.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.lordalio.allnovels.UnicodeTextBooks.PagesView;

/**
 * Opens the clicked page in PagesView.
 */
public final class PageClickListener implements View.OnClickListener {
    public final PagesAdapter adapter;
    public final int position;

    public PageClickListener(PagesAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent bookView = new Intent(v.getContext(), PagesView.class);
        bookView.putExtra("detail", adapter.pages.get(position).detail);
        bookView.putExtra("title", adapter.pages.get(position).title);
        bookView.putExtra("id", adapter.pages.get(position).id);
        v.getContext().startActivity(bookView);
    }


}
