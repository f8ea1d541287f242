package com.lordalio.allnovels;

import o4.b_2;

/**
 * Init callback for the ads SDK.
 */
public final class AdsInitListener implements b_2 {

    @Override
    public final void a() {
    }
}
