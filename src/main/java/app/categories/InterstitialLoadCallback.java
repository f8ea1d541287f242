package app.categories;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in the home fragment, or clears it when loading fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final HomeFragment2 fragment;

    public InterstitialLoadCallback(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The field is set on load and cleared on failure, so null on the fragment means no
        // interstitial is ready.
        fragment.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        fragment.interstitialAd = null;
    }
}
