// Stand-in for Material BottomNavigationView: one row per menu item, side by side.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends NavigationBarView {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemTapped(MenuItem item) {
        if (listener != null) {
            // The returned boolean is ignored here; in Material, false leaves the item unselected.
            listener.onNavigationItemSelected(item);
        }
    }
}
