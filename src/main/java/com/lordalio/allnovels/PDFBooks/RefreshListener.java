/*
 * Reacts to a pull on the books list by scheduling a RefreshTask to run three seconds later,
 * through a Handler on the calling thread's looper.
 */
package com.lordalio.allnovels.PDFBooks;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PDFBooksList list;

    public RefreshListener(PDFBooksList pdfBooksList) {
        list = pdfBooksList;
    }

    @Override
    public void onRefresh() {
        // The refresh spinner stays on for these 3000 ms, and RefreshTask turns it off.
        new Handler().postDelayed(new RefreshTask(this), 3000);
    }
}
