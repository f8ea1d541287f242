package app.categories;

import o4.AdInitCallback;

/**
 * The callback does nothing, so nothing waits for the ads setup to finish.
 */
public final class MobileAdsInitListener implements AdInitCallback {
    @Override
    public final void onInitializationComplete() {
    }
}
