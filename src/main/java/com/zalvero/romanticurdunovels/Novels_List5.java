/*
 * Shows a screen of 45 tappable entries in five groups of nine, M1 to Q9, and each entry opens its
 * own activity. The screen also carries a banner ad and tries to show a full-screen interstitial
 * ad. onCreate binds every entry, starts the ads SDK, loads the banner once and asks for the first
 * interstitial. The interstitialAd field is the only state the load callbacks and
 * showInterstitialAd share: a load that succeeds sets it, and a load that fails clears it. Each
 * tap and each back press then calls showInterstitialAd, which shows the held ad or schedules
 * another load when none is held.
 */
package com.zalvero.romanticurdunovels;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import app.ui.ads.NovelsList5AdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The activity whose layout activity_novels_list5 must hold 45 LinearLayout ids Novels_M1 to
 * Novels_Q9 and a banner AdView with id adView, or onCreate fails at the first missing or mistyped
 * view.
 */
public class Novels_List5 extends AppCompatActivity {

    /**
     * Log tag taken from the class's simple name, so it stays in step if the class is renamed; the
     * load callbacks read it through Novels_List5.this.
     */
    public final String TAG = Novels_List5.class.getSimpleName();
    /**
     * The 45 entry views are kept as fields, but only onCreate reads or writes them; each is set
     * once by findViewById and keeps its listener for the life of the screen.
     */
    public LinearLayout novelsM1Item, novelsM2Item, novelsM3Item, novelsM4Item, novelsM5Item, novelsM6Item, novelsM7Item, novelsM8Item, novelsM9Item;
    public LinearLayout novelsN1Item, novelsN2Item, novelsN3Item, novelsN4Item, novelsN5Item, novelsN6Item, novelsN7Item, novelsN8Item, novelsN9Item;
    public LinearLayout novelsO1Item, novelsO2Item, novelsO3Item, novelsO4Item, novelsO5Item, novelsO6Item, novelsO7Item, novelsO8Item, novelsO9Item;
    public LinearLayout novelsP1Item, novelsP2Item, novelsP3Item, novelsP4Item, novelsP5Item, novelsP6Item, novelsP7Item, novelsP8Item, novelsP9Item;
    public LinearLayout novelsQ1Item, novelsQ2Item, novelsQ3Item, novelsQ4Item, novelsQ5Item, novelsQ6Item, novelsQ7Item, novelsQ8Item, novelsQ9Item;

    /**
     * Null until the first successful load, and set back to null by every failed load;
     * showInterstitialAd reads it to choose between showing an ad and scheduling a load.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The default finish of the activity runs first; the ad call comes after it.
        super.onBackPressed();
        showInterstitialAd();
    }

    /**
     * Runs the whole setup in one pass, in this order: layout, action bar, the 45 entry listeners,
     * SDK start, banner request, first interstitial request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns null
        // and the next setOnClickListener throws.
        setContentView(R.layout.activity_novels_list5);

        // getSupportActionBar returns null when the theme gives no action bar, and both of these
        // calls would then throw; the title comes from the category_2_name string resource.
        getSupportActionBar().setTitle(getString(R.string.category_2_name));
        // Only draws the up arrow in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each of the 45 blocks below has the same shape: find the view by id, store it in its
        // field, and attach a listener that first starts the matching activity and then calls
        // showInterstitialAd.
        novelsM1Item = findViewById(R.id.Novels_M1);
        novelsM1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity runs before the ad call, so navigation happens whether or not an
                // ad is held; the ad only ever follows it.
                startActivity(new Intent(Novels_List5.this, Novels_M1.class));
                showInterstitialAd();
            }
        });
        novelsM2Item = findViewById(R.id.Novels_M2);
        novelsM2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M2.class));
                showInterstitialAd();
            }
        });
        novelsM3Item = findViewById(R.id.Novels_M3);
        novelsM3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M3.class));
                showInterstitialAd();
            }
        });
        novelsM4Item = findViewById(R.id.Novels_M4);
        novelsM4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M4.class));
                showInterstitialAd();
            }
        });
        novelsM5Item = findViewById(R.id.Novels_M5);
        novelsM5Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M5.class));
                showInterstitialAd();
            }
        });
        novelsM6Item = findViewById(R.id.Novels_M6);
        novelsM6Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M6.class));
                showInterstitialAd();
            }
        });
        novelsM7Item = findViewById(R.id.Novels_M7);
        novelsM7Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M7.class));
                showInterstitialAd();
            }
        });
        novelsM8Item = findViewById(R.id.Novels_M8);
        novelsM8Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M8.class));
                showInterstitialAd();
            }
        });
        novelsM9Item = findViewById(R.id.Novels_M9);
        novelsM9Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_M9.class));
                showInterstitialAd();
            }
        });

        // The N group, same pattern as M: N1 to N9 open the activity classes Novels_N1 to
        // Novels_N9.
        novelsN1Item = findViewById(R.id.Novels_N1);
        novelsN1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N1.class));
                showInterstitialAd();
            }
        });
        novelsN2Item = findViewById(R.id.Novels_N2);
        novelsN2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N2.class));
                showInterstitialAd();
            }
        });
        novelsN3Item = findViewById(R.id.Novels_N3);
        novelsN3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N3.class));
                showInterstitialAd();
            }
        });
        novelsN4Item = findViewById(R.id.Novels_N4);
        novelsN4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N4.class));
                showInterstitialAd();
            }
        });
        novelsN5Item = findViewById(R.id.Novels_N5);
        novelsN5Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N5.class));
                showInterstitialAd();
            }
        });
        novelsN6Item = findViewById(R.id.Novels_N6);
        novelsN6Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N6.class));
                showInterstitialAd();
            }
        });
        novelsN7Item = findViewById(R.id.Novels_N7);
        novelsN7Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N7.class));
                showInterstitialAd();
            }
        });
        novelsN8Item = findViewById(R.id.Novels_N8);
        novelsN8Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N8.class));
                showInterstitialAd();
            }
        });
        novelsN9Item = findViewById(R.id.Novels_N9);
        novelsN9Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_N9.class));
                showInterstitialAd();
            }
        });

        // The O group: O1 to O9 open Novels_O1 to Novels_O9, each tap followed by
        // showInterstitialAd.
        novelsO1Item = findViewById(R.id.Novels_O1);
        novelsO1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O1.class));
                showInterstitialAd();
            }
        });
        novelsO2Item = findViewById(R.id.Novels_O2);
        novelsO2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O2.class));
                showInterstitialAd();
            }
        });
        novelsO3Item = findViewById(R.id.Novels_O3);
        novelsO3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O3.class));
                showInterstitialAd();
            }
        });
        novelsO4Item = findViewById(R.id.Novels_O4);
        novelsO4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O4.class));
                showInterstitialAd();
            }
        });
        novelsO5Item = findViewById(R.id.Novels_O5);
        novelsO5Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O5.class));
                showInterstitialAd();
            }
        });
        novelsO6Item = findViewById(R.id.Novels_O6);
        novelsO6Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O6.class));
                showInterstitialAd();
            }
        });
        novelsO7Item = findViewById(R.id.Novels_O7);
        novelsO7Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O7.class));
                showInterstitialAd();
            }
        });
        novelsO8Item = findViewById(R.id.Novels_O8);
        novelsO8Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O8.class));
                showInterstitialAd();
            }
        });
        novelsO9Item = findViewById(R.id.Novels_O9);
        novelsO9Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_O9.class));
                showInterstitialAd();
            }
        });

        // The P group: P1 to P9 open Novels_P1 to Novels_P9 in the same way.
        novelsP1Item = findViewById(R.id.Novels_P1);
        novelsP1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P1.class));
                showInterstitialAd();
            }
        });
        novelsP2Item = findViewById(R.id.Novels_P2);
        novelsP2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P2.class));
                showInterstitialAd();
            }
        });
        novelsP3Item = findViewById(R.id.Novels_P3);
        novelsP3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P3.class));
                showInterstitialAd();
            }
        });
        novelsP4Item = findViewById(R.id.Novels_P4);
        novelsP4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P4.class));
                showInterstitialAd();
            }
        });
        novelsP5Item = findViewById(R.id.Novels_P5);
        novelsP5Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P5.class));
                showInterstitialAd();
            }
        });
        novelsP6Item = findViewById(R.id.Novels_P6);
        novelsP6Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P6.class));
                showInterstitialAd();
            }
        });
        novelsP7Item = findViewById(R.id.Novels_P7);
        novelsP7Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P7.class));
                showInterstitialAd();
            }
        });
        novelsP8Item = findViewById(R.id.Novels_P8);
        novelsP8Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P8.class));
                showInterstitialAd();
            }
        });
        novelsP9Item = findViewById(R.id.Novels_P9);
        novelsP9Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_P9.class));
                showInterstitialAd();
            }
        });

        // The Q group, the last nine of the 45 entries: Q1 to Q9 open Novels_Q1 to Novels_Q9.
        novelsQ1Item = findViewById(R.id.Novels_Q1);
        novelsQ1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q1.class));
                showInterstitialAd();
            }
        });
        novelsQ2Item = findViewById(R.id.Novels_Q2);
        novelsQ2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q2.class));
                showInterstitialAd();
            }
        });
        novelsQ3Item = findViewById(R.id.Novels_Q3);
        novelsQ3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q3.class));
                showInterstitialAd();
            }
        });
        novelsQ4Item = findViewById(R.id.Novels_Q4);
        novelsQ4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q4.class));
                showInterstitialAd();
            }
        });
        novelsQ5Item = findViewById(R.id.Novels_Q5);
        novelsQ5Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q5.class));
                showInterstitialAd();
            }
        });
        novelsQ6Item = findViewById(R.id.Novels_Q6);
        novelsQ6Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q6.class));
                showInterstitialAd();
            }
        });
        novelsQ7Item = findViewById(R.id.Novels_Q7);
        novelsQ7Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q7.class));
                showInterstitialAd();
            }
        });
        novelsQ8Item = findViewById(R.id.Novels_Q8);
        novelsQ8Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q8.class));
                showInterstitialAd();
            }
        });
        novelsQ9Item = findViewById(R.id.Novels_Q9);
        novelsQ9Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Novels_List5.this, Novels_Q9.class));
                showInterstitialAd();
            }
        });

        // The completion listener is empty, and the banner and interstitial requests below go out
        // right away without waiting for it to run.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // R.id.adView must be an AdView in activity_novels_list5, or a ClassCastException is
        // thrown.
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The banner is requested only here, once per creation of the screen; nothing else in this
        // class reloads it.
        adView.loadAd(adRequestBuilder.build());

        // Starts the interstitial cycle, so an ad may already be held by the time the user taps an
        // entry or presses back.
        loadInterstitialAd();
    }

    /**
     * Sends one new interstitial request each time it is called. It is called from onCreate, from
     * reloadInterstitialAd after a failure, and from the delayed runnable in showInterstitialAd,
     * so more than one request can be in flight and the last callback to arrive decides the field.
     */
    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");
        // The ad unit id comes from the interstitial_ad string resource; an empty or wrong id
        // makes the load fail, which leads to the 5000 ms retry below.
        String adUnitId = getString(R.string.interstitial_ad);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The callback is an anonymous subclass of the inner NovelsList5Callback, so it holds this
        // activity both as its enclosing instance and in its activity field.
        InterstitialAd.load(Novels_List5.this, adUnitId, adRequestBuilder.build(), new NovelsList5Callback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Logs the error's message as is; nothing else reads it.
                Log.i(Novels_List5.this.TAG, adError.getMessage());
                // Clearing the field makes a later showInterstitialAd take the load branch instead
                // of showing an ad that failed.
                Novels_List5.this.interstitialAd = null;

                Log.d(Novels_List5.this.TAG, "The ad failed to load, loading new ad.");
                // Each failure posts another load 5000 ms later. If no ad is ever available,
                // requests repeat at about 0 s, 5 s, 10 s and so on, each gap plus the request
                // time, until the screen is destroyed. The no-argument Handler runs the runnable
                // on the looper of the thread that creates it.
                if (!isDestroyed()) new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through the static helper, which makes the same call as
                        // loadInterstitialAd on this activity.
                        reloadInterstitialAd(Novels_List5.this);
                    }
                }, 5000);
            }

            /**
             * Called when an ad is successfully loaded.
             */
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Logged before the field is set, so the log line comes first even if storing the
                // ad changes what a later tap does.
                Log.i(Novels_List5.this.TAG, "interstitialAd onAdLoaded");
                // Replaces any ad held before, so after several requests overlap only the last one
                // to load is kept.
                Novels_List5.this.interstitialAd = ad;

                // Here this is the callback object, not the activity; the listener gets it and can
                // reach the screen through its activity field.
                ad.setFullScreenContentCallback(new NovelsList5AdListener(this));
            }
        });
    }

    /**
     * Static wrapper that only calls loadInterstitialAd on the given activity; a null argument
     * throws at once.
     */
    public static void reloadInterstitialAd(Novels_List5 activity) {
        activity.loadInterstitialAd();
    }

    /**
     * Shows the interstitial when one is held; otherwise it only schedules a load and shows
     * nothing on this call. This method never clears the field, so a later call shows the same
     * object again unless a load callback has replaced it.
     */
    public void showInterstitialAd() {
        // The held ad is shown as it is; which ad is shown depends only on which load callback
        // last wrote the field.
        if (interstitialAd != null) {
            interstitialAd.show(Novels_List5.this);
        } else {
            // Example: a tap with no ad held opens the entry, then a load runs 2000 ms later; if
            // it fails, the next one comes 5000 ms after that. Each call with no ad held schedules
            // its own load, so three quick taps schedule three loads.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitialAd();
                }
            }, 2000);
        }
    }

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList5Callback extends InterstitialAdLoadCallback {
        /**
         * Set when the callback is built and never changed, so the ad listener can reach the
         * screen that started the load.
         */
        public final Novels_List5 activity = Novels_List5.this;
    }
}
