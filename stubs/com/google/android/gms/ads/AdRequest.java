// Stand-in for the AdMob ad request and its builder (no targeting options).
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
