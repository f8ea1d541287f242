// Stand-in for AndroidX ActionBar: the action bar backed by a toolbar.
package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    final Toolbar toolbar;

    ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Display home as up: the drawer toggle on the toolbar stands for the up button here. */
    public void l(boolean enabled) {
    }

    /** Shows the bar. */
    public void m() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
