// Stand-in for the AdMob initialization listener (no status argument here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
