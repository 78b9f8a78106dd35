/*
 * Displays one chapter's text from the launching intent's "text" extra and keeps an interstitial
 * ad loading alongside it. onCreate starts the first load. A failed load clears interstitialAd and
 * retries after five seconds while the activity still lives, and a successful load stores the ad
 * with a full-screen listener. Back runs the normal back handling first, then shows the stored ad
 * or, if none is ready, schedules another load two seconds later.
 */
package com.zalvero.romanticurdunovels;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.ads.FullViewAdListener;

/**
 * Shows one chapter's text, which OpenFullViewClickListener passes under the "text" extra. Back
 * leaves the screen and then goes through the interstitial step, as on the lists.
 */
public class fullview extends AppCompatActivity {
    public final String TAG = fullview.class.getSimpleName();
    /**
     * Holds the last loaded ad. It stays null until a load succeeds and is set back to null after
     * a failed one, which is the case showInterstitialAd checks.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullview);
        TextView text = findViewById(R.id.text);
        text.setText(getIntent().getStringExtra("text"));
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");
        InterstitialAd.load(this, getString(R.string.interstitial_ad), new AdRequest.Builder().build(),
                new FullViewCallback(this) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                        // The retry is scheduled only while the activity is not destroyed, so
                        // failures stop reloading once the screen is gone. The 5000 ms delay
                        // spaces the attempts apart.
                        if (!isDestroyed()) new Handler().postDelayed(() -> retryLoadInterstitialAd(fullview.this), 5000);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.i(TAG, "interstitialAd onAdLoaded");
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullViewAdListener(this));
                    }
                });
    }

    public static void retryLoadInterstitialAd(fullview activity) {
        activity.loadInterstitialAd();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            new Handler().postDelayed(() -> loadInterstitialAd(), 2000);
        }
    }
}
