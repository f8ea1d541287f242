// Stand-in for AndroidX ActionBarDrawerToggle: its indicator is the toolbar's navigation button,
// and a tap on that button opens or closes the start drawer; the indicator's level follows the
// drawer position (0 closed, 10000 open).
package g;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    /** The toolbar side of the toggle. */
    public static class a_2 {
        final Toolbar toolbar;

        a_2(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the toolbar that holds the navigation icon is visible. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        /** Sets the indicator as the navigation icon, with its description (none for 0). */
        public void a(Drawable indicator, int contentDescRes) {
            toolbar.setNavigationIcon(indicator);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    public final a_2 a;
    public final DrawerLayout b;
    /** The indicator, a dark square; its level is the drawer position times 10000. */
    public final Drawable c;
    /** Content descriptions "open drawer" / "close drawer"; none with this constructor. */
    public final int d = 0;
    public final int e = 0;
    /** The "navigation icon not visible" warning was logged. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new a_2(toolbar);
        b = drawerLayout;
        int size = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        GradientDrawable indicator = new GradientDrawable();
        indicator.setColor(Color.DKGRAY);
        indicator.setSize(size, size);
        c = indicator;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Sets the indicator position, 0 (closed) to 1 (open). */
    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
    }

    private void toggle() {
        View drawer = b.e(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (DrawerLayout.n(drawer)) {
            b.c();
        } else {
            b.openDrawer(drawer);
        }
    }
}
