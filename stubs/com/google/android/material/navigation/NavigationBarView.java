// Stand-in base of the Material navigation views: reads the menu named by app:menu and shows one
// clickable text row per item (row id = item id); a tap goes to onItemTapped.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationBarView extends LinearLayout {
    private final Menu menu;
    private final List<TextView> rows = new ArrayList<>();

    protected NavigationBarView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            popup.getMenuInflater().inflate(menuRes, menu);
        }
        // Rows are made once here; items added or hidden later change no row, while Material
        // updates its views when the menu changes.
        addRows(menu);
    }

    public Menu getMenu() {
        return menu;
    }

    /** Called with the item of a tapped row. */
    protected abstract void onItemTapped(MenuItem item);

    private void addRows(Menu items) {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setId(item.getItemId());
            row.setTag(item);
            row.setText(item.getTitle());
            if (getOrientation() == HORIZONTAL) {
                // Side by side: small labels, as a bottom bar has, so each shows whole words.
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                row.setPadding(padding / 4, padding, padding / 4, padding);
                row.setGravity(Gravity.CENTER);
                addView(row, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            } else {
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setPadding(padding, padding, padding, padding);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            rows.add(row);
            row.setOnClickListener(v -> onItemTapped(item));
        }
    }

    /** Titles may have been changed (e.g. styled) since the rows were made: show the current ones. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (TextView row : rows) {
            row.setText(((MenuItem) row.getTag()).getTitle());
        }
    }
}
