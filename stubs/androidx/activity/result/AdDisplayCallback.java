// Stand-in for the AdMob full-screen content callback; every event is an empty, overridable hook.
package androidx.activity.result;

public abstract class AdDisplayCallback {

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShow() {
    }
}
