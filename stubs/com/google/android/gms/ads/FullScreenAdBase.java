// Stands in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Load and show logic shared by InterstitialAd and AppOpenAd (not an SDK class). */
public abstract class FullScreenAdBase {

    private FullScreenContentCallback callback;

    /** Answers later on the main looper: ad for an id like ca-app-pub-123/456, else an error. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        String error = adUnitId == null || adUnitId.isEmpty() ? "Ad unit id is empty"
                : adUnitId.matches("ca-app-pub-\\d+/\\d+") ? null
                : "Malformed ad unit id: " + adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows at once; the person closes it on the next main-looper turn. */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb == null) {
            return;
        }
        if (activity == null) {
            cb.onAdFailedToShowFullScreenContent(new AdError("Activity is null"));
            return;
        }
        cb.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
    }
}
