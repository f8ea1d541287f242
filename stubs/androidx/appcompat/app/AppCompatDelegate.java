// Stand-in for AndroidX AppCompatDelegate: sets a toolbar as the activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    private final Activity activity;
    ActionBar actionBar;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the toolbar as the action bar, so the options menu shows in its overflow button; the
     * window title is not shown on it (the layouts hold their own title views).
     */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
        android.app.ActionBar bar = activity.getActionBar();
        // AppCompat shows the window title on the toolbar; this hides it.
        bar.setDisplayShowTitleEnabled(false);
        actionBar = new ActionBar(bar);
    }
}
