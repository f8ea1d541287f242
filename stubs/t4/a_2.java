// Stand-in for the AdMob interstitial ad: loading always succeeds for a unit id, showing runs the
// shown, impression and dismissed events at once.
package t4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.AdDisplayCallback;

import com.google.android.gms.ads.AdRequest;

public class a_2 {

    public final String adUnitId;
    public AdDisplayCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: posts {@code callback.q(ad)}, or {@code callback.n(error)} without a unit id. */
    public static void b(Context context, final String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.n(new j4.j_2("Missing ad unit id"));
                } else {
                    callback.q(new a_2(adUnitId));
                }
            }
        });
    }

    /**
     * Posts onAdShowed, onAdImpression and onAdDismissed to the callback set at that time
     * (callers set it right after this call); nothing happens without a callback.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdDisplayCallback current = callback;
                if (current == null) {
                    return;
                }
                current.onAdShowed();
                current.onAdImpression();
                current.onAdDismissed();
            }
        });
    }

    public void setFullScreenContentCallback(AdDisplayCallback callback) {
        this.callback = callback;
    }
}
