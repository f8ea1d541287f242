// Stand-in for Material NavigationView: the drawer's vertical list, a header container first,
// then one row per menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class NavigationView extends NavigationBarView {
    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Holds the header container. */
    public static final class Header {
        /** The header views (none here). */
        public final LinearLayout p;

        Header(LinearLayout p) {
            this.p = p;
        }
    }

    public final Header w;
    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        w = new Header(header);
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemTapped(MenuItem item) {
        if (listener != null) {
            listener.onNavigationItemSelected(item);
        }
    }
}
