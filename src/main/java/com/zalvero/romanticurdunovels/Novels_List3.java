/*
 * Lists thirty-six novel titles on one screen and turns each row into a button that opens that
 * novel's own screen, with banner and interstitial ads attached. onCreate binds all rows, starts
 * the ads SDK, loads the banner and starts the first interstitial load. Every row click and the
 * back button end in showInterstitialAd. That method either shows the interstitial held in the
 * shared field or schedules a new load. The load callback fills or clears that field, so the field
 * is the one piece of state linking loading to showing.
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.ui.ads.NovelsList3AdListener;

public class Novels_List3 extends AppCompatActivity {


    /**
     * Log tag for every message here; getSimpleName yields "Novels_List3", so filtering logcat by
     * that string isolates this screen.
     */
    public final String TAG = Novels_List3.class.getSimpleName();
    /**
     * Thirty-six row views in four groups of nine (G, H, I, S). onCreate binds each one once to
     * the layout view with the same suffix and gives it a click listener that opens the activity
     * with that same suffix.
     */
    public LinearLayout novelsG1Layout, novelsG2Layout, novelsG3Layout, novelsG4Layout, novelsG5Layout, novelsG6Layout, novelsG7Layout, novelsG8Layout, novelsG9Layout,
                        novelsH1Layout, novelsH2Layout, novelsH3Layout, novelsH4Layout, novelsH5Layout, novelsH6Layout, novelsH7Layout, novelsH8Layout, novelsH9Layout,
                        novelsI1Layout, novelsI2Layout, novelsI3Layout, novelsI4Layout, novelsI5Layout, novelsI6Layout, novelsI7Layout, novelsI8Layout, novelsI9Layout,
            novelsS1Layout, novelsS2Layout,novelsS3Layout,novelsS4Layout,novelsS5Layout,novelsS6Layout,novelsS7Layout,novelsS8Layout,novelsS9Layout;


    /**
     * The loaded interstitial, or null. It stays null until a load succeeds and is set back to
     * null when a load fails. showInterstitialAd reads it to choose between showing an ad and
     * scheduling a load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Back leaves the screen first and then goes through the same ad path as a row click.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    /**
     * setContentView must come before the findViewById calls, or they would find nothing. The
     * layout must contain all thirty-six Novels_* ids and adView, since each lookup result is used
     * at once without a null check. Ad loading comes last, after every row is wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novels_list3);

        // getSupportActionBar returns null when the theme gives this activity no action bar, so
        // these two calls rely on the theme providing one. The title comes from the
        // category_4_name string resource.
        getSupportActionBar().setTitle(getString(R.string.category_4_name));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every block below follows the same pattern: look up the row by id, then attach a
        // listener that starts the matching activity and then calls showInterstitialAd. Adding a
        // row means adding a field, a layout id and a block like this.
        novelsG1Layout = findViewById(R.id.Novels_G1);
        novelsG1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen is started before the ad call, so navigation never waits on
                // the ad. If an ad is loaded it is shown from this activity after the launch. If
                // none is loaded, the click only schedules a load and no ad appears this time.
                startActivity(new Intent(Novels_List3.this, Novels_G1.class));
                showInterstitialAd();
            }
        });

        novelsG2Layout = findViewById(R.id.Novels_G2);
        novelsG2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G2.class));
                showInterstitialAd();
            }
        });

        novelsG3Layout = findViewById(R.id.Novels_G3);
        novelsG3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G3.class));
                showInterstitialAd();
            }
        });

        novelsG4Layout = findViewById(R.id.Novels_G4);
        novelsG4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G4.class));
                showInterstitialAd();
            }
        });

        novelsG5Layout = findViewById(R.id.Novels_G5);
        novelsG5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G5.class));
                showInterstitialAd();
            }
        });

        novelsG6Layout = findViewById(R.id.Novels_G6);
        novelsG6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G6.class));
                showInterstitialAd();
            }
        });

        novelsG7Layout = findViewById(R.id.Novels_G7);
        novelsG7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G7.class));
                showInterstitialAd();
            }
        });

        novelsG8Layout = findViewById(R.id.Novels_G8);
        novelsG8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G8.class));
                showInterstitialAd();
            }
        });

        novelsG9Layout = findViewById(R.id.Novels_G9);
        novelsG9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_G9.class));
                showInterstitialAd();
            }
        });

        // Second group of nine: rows H1 to H9 open Novels_H1 to Novels_H9 in the same order.
        novelsH1Layout = findViewById(R.id.Novels_H1);
        novelsH1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H1.class));
                showInterstitialAd();
            }
        });

        novelsH2Layout = findViewById(R.id.Novels_H2);
        novelsH2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H2.class));
                showInterstitialAd();
            }
        });

        novelsH3Layout = findViewById(R.id.Novels_H3);
        novelsH3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H3.class));
                showInterstitialAd();
            }
        });

        novelsH4Layout = findViewById(R.id.Novels_H4);
        novelsH4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H4.class));
                showInterstitialAd();
            }
        });

        novelsH5Layout = findViewById(R.id.Novels_H5);
        novelsH5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H5.class));
                showInterstitialAd();
            }
        });

        novelsH6Layout = findViewById(R.id.Novels_H6);
        novelsH6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H6.class));
                showInterstitialAd();
            }
        });

        novelsH7Layout = findViewById(R.id.Novels_H7);
        novelsH7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H7.class));
                showInterstitialAd();
            }
        });

        novelsH8Layout = findViewById(R.id.Novels_H8);
        novelsH8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H8.class));
                showInterstitialAd();
            }
        });

        novelsH9Layout = findViewById(R.id.Novels_H9);
        novelsH9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_H9.class));
                showInterstitialAd();
            }
        });

        // Third group of nine: rows I1 to I9 open Novels_I1 to Novels_I9.
        novelsI1Layout = findViewById(R.id.Novels_I1);
        novelsI1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I1.class));
                showInterstitialAd();
            }
        });

        novelsI2Layout = findViewById(R.id.Novels_I2);
        novelsI2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I2.class));
                showInterstitialAd();
            }
        });

        novelsI3Layout = findViewById(R.id.Novels_I3);
        novelsI3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I3.class));
                showInterstitialAd();
            }
        });

        novelsI4Layout = findViewById(R.id.Novels_I4);
        novelsI4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I4.class));
                showInterstitialAd();
            }
        });

        novelsI5Layout = findViewById(R.id.Novels_I5);
        novelsI5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I5.class));
                showInterstitialAd();
            }
        });

        novelsI6Layout = findViewById(R.id.Novels_I6);
        novelsI6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I6.class));
                showInterstitialAd();
            }
        });

        novelsI7Layout = findViewById(R.id.Novels_I7);
        novelsI7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I7.class));
                showInterstitialAd();
            }
        });

        novelsI8Layout = findViewById(R.id.Novels_I8);
        novelsI8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I8.class));
                showInterstitialAd();
            }
        });

        novelsI9Layout = findViewById(R.id.Novels_I9);
        novelsI9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_I9.class));
                showInterstitialAd();
            }
        });

        // Fourth group of nine: rows S1 to S9 open Novels_S1 to Novels_S9. S9 is the last of the
        // thirty-six rows.
        novelsS1Layout = findViewById(R.id.Novels_S1);
        novelsS1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S1.class));
                showInterstitialAd();
            }
        });

        novelsS2Layout = findViewById(R.id.Novels_S2);
        novelsS2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S2.class));
                showInterstitialAd();
            }
        });

        novelsS3Layout = findViewById(R.id.Novels_S3);
        novelsS3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S3.class));
                showInterstitialAd();
            }
        });

        novelsS4Layout = findViewById(R.id.Novels_S4);
        novelsS4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S4.class));
                showInterstitialAd();
            }
        });

        novelsS5Layout = findViewById(R.id.Novels_S5);
        novelsS5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S5.class));
                showInterstitialAd();
            }
        });

        novelsS6Layout = findViewById(R.id.Novels_S6);
        novelsS6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S6.class));
                showInterstitialAd();
            }
        });

        novelsS7Layout = findViewById(R.id.Novels_S7);
        novelsS7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S7.class));
                showInterstitialAd();
            }
        });

        novelsS8Layout = findViewById(R.id.Novels_S8);
        novelsS8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S8.class));
                showInterstitialAd();
            }
        });

        novelsS9Layout = findViewById(R.id.Novels_S9);
        novelsS9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List3.this, Novels_S9.class));
                showInterstitialAd();
            }
        });

        // The completion listener is empty and nothing waits for it. The banner and interstitial
        // requests below start right away instead of waiting for initialization to finish.
        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner uses a default request with no extras. Its placement and unit come from the
        // adView element in the layout, not from this code.
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        // Starts the first interstitial load here so an ad has had time to arrive before the first
        // row click or back press.
        loadInterstitialAd();




    }

    /**
     * Every call reads the ad unit id from the interstitial_ad string resource and sends a fresh
     * request. Calls are not deduplicated. A failure retry and a load scheduled by
     * showInterstitialAd can both be pending, and whichever load succeeds last sets the field.
     */
    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");
        String adUnitId = getString(R.string.interstitial_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        // An anonymous subclass of NovelsList3Callback supplies both outcomes. Being that subclass
        // gives the callback the activity field, which the full-screen listener set below relies
        // on.
        InterstitialAd.load(this, adUnitId, adRequest, new NovelsList3Callback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Logs the SDK's error message before the field is cleared.
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field means a later showInterstitialAd schedules a load instead of
                // showing an old ad.
                interstitialAd = null;
                Log.i(TAG, "The ad failed to load, loading new ad.");
                // This retries every 5000 ms (5 s) for as long as loads keep failing, until the
                // screen is destroyed.
                if (!isDestroyed()) new Handler()
                        .postDelayed(
                                () -> loadInterstitialAd(),
                                5000L);
            }
            // On success the ad is stored and not shown. It appears only on the next
            // showInterstitialAd call.
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i(TAG, "interstitialAd onAdLoaded");
                // Replaces any earlier ad in the field.
                interstitialAd = ad;

                // Inside this anonymous class, this is the NovelsList3Callback instance, not the
                // activity. The listener therefore receives the callback object and reaches the
                // screen through its activity field.
                ad.setFullScreenContentCallback(new NovelsList3AdListener(this));
            }
        });
    }

    /**
     * Holding an ad, it shows that ad with this activity as host. Holding none, it shows nothing
     * now and posts a load to run 2000 ms (2 s) later. That delayed load is not guarded by
     * isDestroyed, unlike the failure retry. For example, a click with the field null gives no ad,
     * then a load after 2 s. If that load succeeds, the next click shows the ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // The no-argument Handler binds to the calling thread's looper. Callers here are click
            // and back handlers on the UI thread, so the delayed load runs there too.
            new Handler()
                    .postDelayed(
                            () -> loadInterstitialAd(),
                            2000L);
        }
    }

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList3Callback extends InterstitialAdLoadCallback {
        /**
         * Captures the enclosing screen when the callback is constructed, so code holding only the
         * callback can still reach this activity and its fields.
         */
        public final Novels_List3 activity = Novels_List3.this;
    }

    /**
     * Static entry point used by the ad listener's delayed retry.
     */
    public static void retryLoadInterstitialAd(Novels_List3 activity) {
        // Forwards to the instance load on the given screen, which starts one new request as
        // described above. A null argument would throw NullPointerException here.
        activity.loadInterstitialAd();
    }
}
