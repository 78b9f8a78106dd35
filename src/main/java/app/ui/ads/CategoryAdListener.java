package app.ui.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvero.romanticurdunovels.CategoryListActivity;
import com.zalvero.romanticurdunovels.CategoryListActivity.CategoryListCallback;

public class CategoryAdListener extends FullScreenContentCallback {


    public final CategoryListCallback listener;


    public CategoryAdListener(CategoryListCallback listener){
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d(listener.activity.TAG, "The ad failed to show, loading new ad.");

        // The handler posts to the main looper, so the reload runs on the UI thread 5 s later,
        // whichever thread delivered this callback.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create a new interstitial ad and load it
            CategoryListActivity.reloadInterstitial(listener.activity);
        }, 5000); // Wait for 5 seconds
    }

    /**
     * Nothing is reloaded here, because a reload was already scheduled when the ad was shown.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d(listener.activity.TAG, "The ad was dismissed.");
    }

    /**
     * The reference is dropped as soon as the ad shows. The activity then holds no interstitial
     * until the delayed reload supplies one.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        listener.activity.interstitialAd = null;
        Log.d(listener.activity.TAG, "The ad was shown, loading new ad.");

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create a new interstitial ad and load it
            CategoryListActivity.reloadInterstitial(listener.activity);
        }, 5000); // Wait for 5 seconds
    }
}
