// Stand-in for Material NavigationView: the drawer's vertical list, one row per menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class NavigationView extends NavigationBarView {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemTapped(MenuItem item) {
        if (listener != null) {
            // The returned boolean is ignored here; in Material, true shows the item as selected.
            listener.onNavigationItemSelected(item);
        }
    }
}
