package app.ui.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvero.romanticurdunovels.Novels_List6;
import com.zalvero.romanticurdunovels.Novels_List6.NovelsList6Callback;

public class NovelsList6AdListener extends FullScreenContentCallback {
    public final NovelsList6Callback outer;

    public NovelsList6AdListener(NovelsList6Callback outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d(outer.activity.TAG, "The ad failed to show, loading new ad.");

        // The retry is posted to the main looper, so it runs on the UI thread 5 s later, whichever
        // thread reported the failure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create a new interstitial ad and load it
            Novels_List6.retryLoadInterstitialAd(outer.activity);
        }, 5000); // Wait for 5 seconds
    }

    /**
     * Dismissal only logs, because the next ad was already requested when this one was shown.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d(outer.activity.TAG, "The ad was dismissed.");
    }

    /**
     * The shown ad is released at once. The activity has no interstitial until the delayed retry
     * loads another.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        this.outer.activity.interstitialAd = null;

        Log.d(outer.activity.TAG, "The ad was shown, loading new ad.");

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create a new interstitial ad and load it
            Novels_List6.retryLoadInterstitialAd(outer.activity);
        }, 5000); // Wait for 5 seconds
    }

}
