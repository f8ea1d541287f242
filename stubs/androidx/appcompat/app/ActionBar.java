// Stand-in for AndroidX ActionBar: hands its calls to the framework action bar over the toolbar.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Display home as up. */
    public void l(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Shows the bar. */
    public void m() {
        bar.show();
    }
}
