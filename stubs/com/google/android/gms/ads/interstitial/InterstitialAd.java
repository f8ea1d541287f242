// Stand-in for the AdMob interstitial ad: loading always succeeds for a unit id, showing runs the
// shown, impression and dismissed events at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad: posts {@code callback.onAdLoaded(ad)}, or {@code callback.onAdFailedToLoad(error)}
     * without a unit id.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
                } else {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    /**
     * Posts onAdShowedFullScreenContent, onAdImpression and onAdDismissedFullScreenContent to the
     * callback set at that time (callers set it right after this call); nothing happens without a
     * callback.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback current = callback;
                if (current == null) {
                    return;
                }
                current.onAdShowedFullScreenContent();
                current.onAdImpression();
                current.onAdDismissedFullScreenContent();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
