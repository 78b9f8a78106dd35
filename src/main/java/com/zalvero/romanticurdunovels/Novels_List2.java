/*
 * Shows a list screen of 27 tappable rows, each of which opens its own novel screen and then tries
 * to show a full-screen interstitial ad; the Back key also leaves through the ad. onCreate wires
 * the rows, initializes the Mobile Ads SDK, loads a banner and starts the first interstitial load.
 * The loaded interstitial is kept in one shared field that loadInterstitialAd fills on success and
 * clears on failure, and that showInterstitialAd reads. When the field is empty at show time
 * nothing is shown and a fresh load is scheduled, so the ad can only appear on a later tap. Failed
 * loads retry themselves every five seconds while the screen is alive.
 */
package com.zalvero.romanticurdunovels;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import app.ui.ads.NovelsList2AdListener;

/**
 * The single screen class; it holds the row views and the current interstitial, and its inner
 * callback type lets ad listeners reach back into it.
 */
public class Novels_List2 extends AppCompatActivity {

    /**
     * Log tag set per instance; getSimpleName gives "Novels_List2", so every log line written by
     * this screen is grouped under that name.
     */
    public final String TAG = Novels_List2.class.getSimpleName();

    /** The interstitial ad. */
    public InterstitialAd interstitialAd;

    /**
     * The nine rows of the E group; each is assigned in onCreate and gets its click listener
     * straight after the lookup.
     */
    public LinearLayout novelE1Button, novelE2Button, novelE3Button, novelE4Button, novelE5Button, novelE6Button, novelE7Button,novelE8Button, novelE9Button;
    /**
     * The nine rows of the F group, filled and wired the same way as the E rows.
     */
    public LinearLayout novelF1Button, novelF2Button, novelF3Button, novelF4Button, novelF5Button, novelF6Button, novelF7Button,novelF8Button, novelF9Button;
    /**
     * The nine rows of the T group, filled and wired the same way as the E rows.
     */
    public LinearLayout novelT1Button, novelT2Button, novelT3Button, novelT4Button, novelT5Button, novelT6Button, novelT7Button,novelT8Button, novelT9Button;

    /**
     * Leaves the screen and then shows the interstitial ad.
     */
    @Override
    public void onBackPressed() {
        // By default the super call finishes the activity, so the ad is requested from a screen
        // that is already closing; if no ad is loaded, the call below only schedules a reload 2000
        // ms later.
        super.onBackPressed();
        showInterstitialAd();
    }

    /**
     * Builds everything in one pass; the ad work runs last, after all row listeners exist, so a
     * tap can arrive before any interstitial has loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, including adView; findViewById returns
        // null for a missing id, and the setOnClickListener that follows would then throw.
        setContentView(R.layout.activity_novels_list2);

        // The title comes from the category_5_name string resource rather than from the layout.
        getSupportActionBar().setTitle(getString(R.string.category_5_name));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each of the 27 rows follows the same steps: find the view by id, build an explicit
        // Intent for the Novels_ screen of the same name, start it, then call showInterstitialAd.
        // Adding a row means a new field, a new layout id and a copy of this block.
        novelE1Button = findViewById(R.id.Novels_E1);
        novelE1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E1.class);
                // startActivity comes before the ad, so the novel screen is launched first and the
                // interstitial, when ready, covers it; if the field is empty, the tap only
                // schedules a load and the reader sees no ad this time.
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE2Button = findViewById(R.id.Novels_E2);
        novelE2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E2.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE3Button = findViewById(R.id.Novels_E3);
        novelE3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E3.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE4Button = findViewById(R.id.Novels_E4);
        novelE4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E4.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE5Button = findViewById(R.id.Novels_E5);
        novelE5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E5.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE6Button = findViewById(R.id.Novels_E6);
        novelE6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E6.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE7Button = findViewById(R.id.Novels_E7);
        novelE7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E7.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE8Button = findViewById(R.id.Novels_E8);
        novelE8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E8.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelE9Button = findViewById(R.id.Novels_E9);
        novelE9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_E9.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        // F group: same pattern as the E rows, each id Novels_F1 to Novels_F9 mapped to the class
        // with the same name.
        novelF1Button = findViewById(R.id.Novels_F1);
        novelF1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F1.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF2Button = findViewById(R.id.Novels_F2);
        novelF2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F2.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF3Button = findViewById(R.id.Novels_F3);
        novelF3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F3.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF4Button = findViewById(R.id.Novels_F4);
        novelF4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F4.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF5Button = findViewById(R.id.Novels_F5);
        novelF5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F5.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF6Button = findViewById(R.id.Novels_F6);
        novelF6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F6.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF7Button = findViewById(R.id.Novels_F7);
        novelF7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F7.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF8Button = findViewById(R.id.Novels_F8);
        novelF8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F8.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelF9Button = findViewById(R.id.Novels_F9);
        novelF9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_F9.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        // T group: same pattern again, ids Novels_T1 to Novels_T9 mapped to the matching classes.
        novelT1Button = findViewById(R.id.Novels_T1);
        novelT1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T1.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT2Button = findViewById(R.id.Novels_T2);
        novelT2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T2.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT3Button = findViewById(R.id.Novels_T3);
        novelT3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T3.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT4Button = findViewById(R.id.Novels_T4);
        novelT4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T4.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT5Button = findViewById(R.id.Novels_T5);
        novelT5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T5.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT6Button = findViewById(R.id.Novels_T6);
        novelT6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T6.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT7Button = findViewById(R.id.Novels_T7);
        novelT7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T7.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT8Button = findViewById(R.id.Novels_T8);
        novelT8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T8.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });

        novelT9Button = findViewById(R.id.Novels_T9);
        novelT9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent novelIntent = new Intent(Novels_List2.this, Novels_T9.class);
                startActivity(novelIntent);
                showInterstitialAd(); //ad
            }
        });
    /* Initialize the Mobile Ads SDK. */
        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // The listener is empty, so nothing here waits for initialization; the banner and
        // interstitial requests below are sent straight after this call.
        MobileAds.initialize(this, onInitializationCompleteListener);

    /*load banner*/
        AdView mAdView = findViewById(R.id.adView);
        // A plain request with no extra settings; no ad unit or size is set on the banner in this
        // code, so the view must already carry both.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());

    /*loadAd*/
        loadInterstitialAd();

    }

    /**
     * Starts one asynchronous interstitial load; the result arrives later on the callback, so the
     * field is still unchanged right after this returns. It is called from onCreate, from
     * showInterstitialAd when nothing is loaded and from the five-second retry; each call is
     * independent, so several loads can be in flight at once.
     */
    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");
        // The ad unit id is read from a string resource, so switching units needs no code change.
        String adUnitId = getString(R.string.interstitial_ad);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // The anonymous subclass of NovelsList2Callback carries the activity reference that the
        // full-screen listener set on success needs.
        InterstitialAd.load(this, adUnitId, adRequest, new NovelsList2Callback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Logs loadAdError.getMessage() before the field is cleared.
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field makes showInterstitialAd take its reload branch instead of
                // showing any earlier ad.
                interstitialAd = null;
                Log.i(TAG, "The ad failed to load, loading new ad.");
                // Each failure clears the field and schedules one more attempt 5000 ms later,
                // until the screen is destroyed.
                if (!isDestroyed()) new Handler().postDelayed(() -> retryLoadInterstitialAd(Novels_List2.this), 5000L);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i(TAG, "interstitialAd onAdLoaded");
                // Storing the ad is all that happens on success; it is shown only on the next row
                // tap or Back press.
                interstitialAd = ad;
                // Inside this anonymous class, this is the NovelsList2Callback and not the
                // activity, so the listener reaches the screen through the callback's activity
                // field.
                interstitialAd.setFullScreenContentCallback(new NovelsList2AdListener(this));
            }
        });

    }

    /**
     * Static bridge used by the delayed retry; it forwards to the given screen's
     * loadInterstitialAd, so the screen passed in is the one whose field gets filled.
     */
    public static void retryLoadInterstitialAd(Novels_List2 list) {
        list.loadInterstitialAd();
    }

    /**
     * Shows the stored ad if there is one; otherwise it waits 2000 ms and starts a load that only
     * stores the result, without showing it when it arrives.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // Handler() binds to the calling thread's looper, here the main thread because taps
            // and Back presses arrive there. Each call made while the field is empty queues its
            // own load, so three quick taps start three loads.
            new Handler().postDelayed(() -> loadInterstitialAd(), 2000L);
        }
    }

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList2Callback extends InterstitialAdLoadCallback {
        /**
         * Captures the enclosing screen when the callback is created, so any object holding the
         * callback can call into the screen, for example its loadInterstitialAd.
         */
        public final Novels_List2 activity = Novels_List2.this;
    }
}
