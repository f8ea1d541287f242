/*
 * Reloads the fragment's categories and then stops the refresh spinner, reaching the fragment
 * through the listener.
 */
package app.categories;

public final class RefreshTask implements Runnable {
    public final RefreshListener listener;

    public RefreshTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.loadCategories();
        listener.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
