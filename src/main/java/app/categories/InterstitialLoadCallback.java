package app.categories;

/**
 * Keeps the loaded interstitial in the home fragment, or clears it when loading fails.
 */
public final class InterstitialLoadCallback extends t4.b_2 {

    public final HomeFragment2 fragment;

    public InterstitialLoadCallback(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void q(t4.a_2 ad) {
        fragment.interstitialAd = ad;
    }

    @Override
    public final void n(j4.j_2 error) {
        fragment.interstitialAd = null;
    }
}
