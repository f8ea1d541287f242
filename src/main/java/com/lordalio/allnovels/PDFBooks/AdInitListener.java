/*
 * Receives the Mobile Ads callback that says initialization is complete, and does nothing with it.
 */
package com.lordalio.allnovels.PDFBooks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
    }
}
