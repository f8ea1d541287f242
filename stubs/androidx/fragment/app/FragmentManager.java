// Stand-in for AndroidX FragmentManager: one per activity; knows which fragment each container shows.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final AppCompatActivity activity;
    /** The fragment shown in each container view id. */
    final Map<Integer, Fragment> shown = new HashMap<>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }
}
