// Stand-in for AndroidX FragmentTransaction: replace operations, run synchronously on commit.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues showing {@code fragment} in the container; the tag is not kept. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        containerIds.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /**
     * For each replace: empties the container, destroys the view of the fragment it showed and
     * detaches that fragment, attaches the new one and adds the view its onCreateView returns.
     * Returns -1 (no back stack entry).
     */
    public int commit() {
        // Runs at once, unlike AndroidX, where commit schedules the work for later on the main
        // thread.
        for (int i = 0; i < fragments.size(); i++) {
            int id = containerIds.get(i);
            Fragment fragment = fragments.get(i);
            ViewGroup container = manager.activity.findViewById(id);
            container.removeAllViews();
            Fragment old = manager.shown.put(id, fragment);
            if (old != null && old != fragment) {
                old.onDestroyView();
                old.activity = null;
            }
            fragment.activity = manager.activity;
            View view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
        return -1;
    }
}
