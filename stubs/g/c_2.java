// Stand-in for AndroidX ActionBarDrawerToggle: a tap on the toolbar opens or closes the start
// drawer; the indicator's level follows the drawer position (0 closed, 10000 open).
package g;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

        /** Whether the navigation icon (the toolbar) is visible. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        /** Sets the up indicator; a non-zero {@code contentDescRes} becomes the toolbar's description. */
        public void a(Drawable indicator, int contentDescRes) {
            if (contentDescRes != 0) {
                toolbar.setContentDescription(toolbar.getContext().getText(contentDescRes));
            }
        }
    }

    public final a_2 a;
    public final DrawerLayout b;
    /** The indicator; its level is the drawer position times 10000. */
    public final Drawable c = new ColorDrawable(Color.WHITE);
    /** Content descriptions "open drawer" / "close drawer"; none with this constructor. */
    public final int d = 0;
    public final int e = 0;
    /** The "navigation icon not visible" warning was logged. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new a_2(toolbar);
        b = drawerLayout;
        toolbar.setOnClickListener(v -> toggle());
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
