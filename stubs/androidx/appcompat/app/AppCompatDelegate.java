// Stand-in for AndroidX AppCompatDelegate: keeps the toolbar set as the support action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    ActionBar actionBar;

    AppCompatDelegate() {
    }

    /** Sets the toolbar as the action bar. */
    public void x(Toolbar toolbar) {
        actionBar = new ActionBar(toolbar);
    }
}
