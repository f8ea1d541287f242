/*
 * Answers a swipe-to-refresh on the category list by posting a RefreshTask to run after a 3000 ms
 * delay.
 */
package app.categories;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CategoryListFragment fragment;
    public RefreshListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh() {
        // The no-argument Handler posts to the looper of the calling thread.
        new Handler().postDelayed(
                new RefreshTask(this),
                3000);
    }
}
