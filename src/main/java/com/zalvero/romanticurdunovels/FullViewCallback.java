package com.zalvero.romanticurdunovels;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The full view's interstitial load callback; FullViewAdListener reaches the screen through
 * activity.
 */
public abstract class FullViewCallback extends InterstitialAdLoadCallback {
    public final fullview activity;

    public FullViewCallback(fullview activity) {
        this.activity = activity;
    }
}
