// Stand-in for the AdMob interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The ad was loaded. */
    public abstract void onAdLoaded(InterstitialAd ad);

    /** The ad failed to load. */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
