/*
 * Receives the Mobile Ads SDK's initialization-complete callback and ignores it.
 */
package com.lordalio.allnovels;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
    }
}
