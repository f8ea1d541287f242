/*
 * Receives the Mobile Ads SDK's initialization-complete callback and does nothing with it.
 */
package app.categories;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
