// Stand-in for the AdMob ad error: why an ad failed to load or show.
package com.google.android.gms.ads;

public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
