// Stand-in for Material NavigationView: the drawer's vertical list, a header container first,
// then one row per menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class NavigationView extends NavigationBarView {
    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Holds the header container. */
    public static final class Header {
        /** The header views; filled from app:headerLayout when given. */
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
        int headerRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "headerLayout", 0);
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, header, true);
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        w = new Header(header);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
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
