// Stand-in for AndroidX ActionBarDrawerToggle: its indicator is the toolbar's navigation button,
// and a tap on that button opens or closes the start drawer; the indicator's level follows the
// drawer position (0 closed, 10000 open).
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The toolbar side of the toggle. */
    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the toolbar that holds the navigation icon is visible. */
        public boolean isNavigationVisible() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        /** Sets the indicator as the navigation icon, with its description (none for 0). */
        public void setActionBarUpIndicator(Drawable indicator, int contentDescRes) {
            toolbar.setNavigationIcon(indicator);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    /** The indicator, a dark square; its level is the drawer position times 10000. */
    public final Drawable mSlider;
    /** Content descriptions "open drawer" / "close drawer"; none with this constructor. */
    public final int mOpenDrawerContentDescRes = 0;
    public final int mCloseDrawerContentDescRes = 0;
    /** The "navigation icon not visible" warning was logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawerLayout;
        int size = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        GradientDrawable indicator = new GradientDrawable();
        // A plain dark square; the AndroidX toggle draws a DrawerArrowDrawable that turns from
        // hamburger to arrow.
        indicator.setColor(Color.DKGRAY);
        indicator.setSize(size, size);
        mSlider = indicator;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Sets the indicator position, 0 (closed) to 1 (open). */
    public void setPosition(float position) {
        mSlider.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
    }

    private void toggle() {
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(drawer)) {
            // Closes every open drawer, the end one too; AndroidX closes only the start drawer.
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(drawer);
        }
    }
}
