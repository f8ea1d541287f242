/*
 * Runs the delayed part of a pull-to-refresh by reloading the books list and then hiding the
 * refresh spinner.
 */
package com.lordalio.allnovels.PDFBooks;

public final class RefreshTask implements Runnable {
    public final RefreshListener refreshListener;

    public RefreshTask(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        this.refreshListener.list.loadNovels();
        // The spinner stops as soon as the new listener is attached, before any data arrives.
        this.refreshListener.list.swipeRefresh.setRefreshing(false);
    }

}
