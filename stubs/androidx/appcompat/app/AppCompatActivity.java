// Stand-in for AndroidX AppCompatActivity: a framework Activity with one fragment manager and a
// toolbar kept as its action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;
    private AppCompatDelegate delegate;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    /** The delegate; its {@code setSupportActionBar(toolbar)} sets the toolbar as the action bar. */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    /** The action bar over the toolbar set through the delegate, or null before that. */
    public ActionBar getSupportActionBar() {
        return getDelegate().actionBar;
    }
}
