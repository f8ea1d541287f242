// Stand-in for the AdMob full-screen content callback; every event is an empty, overridable hook.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
