/*
 * This screen lists 36 tappable rows, each opening its own reader screen, and shows a banner ad
 * and a full-screen interstitial ad. onCreate wires every row, starts the ads SDK, loads the
 * banner and requests the first interstitial. The interstitialAd field is the state they share:
 * the load callback sets it, and showInterstitialAd reads it after each row tap and each back
 * press. A failed load clears the field and queues another load after five seconds. A show call
 * that finds no ad queues a load after two seconds.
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

import app.ui.ads.NovelsList4AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class Novels_List4 extends AppCompatActivity {

    /**
     * One field per row. The four letter groups J, K, L and R, each numbered 1 to 9, give 36 rows.
     * They are assigned only in onCreate and exist only to attach click listeners, so they stay
     * null until onCreate runs.
     */
    public LinearLayout novelsJ1Layout, novelsJ2Layout, novelsJ3Layout, novelsJ4Layout, novelsJ5Layout,
            novelsJ6Layout, novelsJ7Layout, novelsJ8Layout, novelsJ9Layout, novelsK1Layout,
            novelsK2Layout, novelsK3Layout, novelsK4Layout, novelsK5Layout, novelsK6Layout,
            novelsK7Layout, novelsK8Layout, novelsK9Layout, novelsL1Layout,
            novelsL2Layout, novelsL3Layout, novelsL4Layout,
            novelsL5Layout, novelsL6Layout, novelsL7Layout,
            novelsL8Layout, novelsL9Layout, novelsR1Layout,
            novelsR2Layout, novelsR3Layout, novelsR4Layout,
            novelsR5Layout, novelsR6Layout, novelsR7Layout, novelsR8Layout, novelsR9Layout;
    /**
     * This is null until onAdLoaded stores an ad, and it is set back to null by onAdFailedToLoad.
     * showInterstitialAd branches on this null check.
     */
    public InterstitialAd interstitialAd;
    /**
     * The value is the class's simple name, "Novels_List4", and it prefixes every log line written
     * by the load callbacks.
     */
    public final String TAG = Novels_List4.class.getSimpleName();


    /**
     * The back press leaves the screen first, then an interstitial is attempted; the
     * show call runs whether or not an ad is loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below. Without it, each lookup
        // returns null and the first setOnClickListener throws.
        setContentView(R.layout.activity_novels_list4);

        // getSupportActionBar returns null when the activity's theme has no action bar, and then
        // this line throws a NullPointerException. The title is read from a string resource rather
        // than hard-coded.
        getSupportActionBar().setTitle(getString(R.string.category_3_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every row below follows one pattern: view id Novels_X opens activity Novels_X. A view
        // that is not a LinearLayout throws ClassCastException. A missing id gives null and
        // a NullPointerException on setOnClickListener, so the layout must hold all 36 ids.
        novelsJ1Layout = findViewById(R.id.Novels_J1);
        novelsJ1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is the same in every row: the target activity is started first, then
                // the interstitial is attempted, so the ad, if one is loaded, appears over the
                // screen being opened.
                startActivity(new Intent(Novels_List4.this, Novels_J1.class));
                showInterstitialAd();
            }
        });

        novelsJ2Layout = findViewById(R.id.Novels_J2);
        novelsJ2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J2.class));
                showInterstitialAd();
            }
        });

        novelsJ3Layout = findViewById(R.id.Novels_J3);
        novelsJ3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J3.class));
                showInterstitialAd();
            }
        });

        novelsJ4Layout = findViewById(R.id.Novels_J4);
        novelsJ4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J4.class));
                showInterstitialAd();
            }
        });

        novelsJ5Layout = findViewById(R.id.Novels_J5);
        novelsJ5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J5.class));
                showInterstitialAd();
            }
        });
        novelsJ6Layout = findViewById(R.id.Novels_J6);
        novelsJ6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J6.class));
                showInterstitialAd();
            }
        });

        novelsJ7Layout = findViewById(R.id.Novels_J7);
        novelsJ7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J7.class));
                showInterstitialAd();
            }
        });

        novelsJ8Layout = findViewById(R.id.Novels_J8);
        novelsJ8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J8.class));
                showInterstitialAd();
            }
        });

        novelsJ9Layout = findViewById(R.id.Novels_J9);
        novelsJ9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_J9.class));
                showInterstitialAd();
            }
        });

        novelsK1Layout = findViewById(R.id.Novels_K1);
        novelsK1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K1.class));
                showInterstitialAd();
            }
        });

        novelsK2Layout = findViewById(R.id.Novels_K2);
        novelsK2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K2.class));
                showInterstitialAd();
            }
        });

        novelsK3Layout = findViewById(R.id.Novels_K3);
        novelsK3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K3.class));
                showInterstitialAd();
            }
        });

        novelsK4Layout = findViewById(R.id.Novels_K4);
        novelsK4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K4.class));
                showInterstitialAd();
            }
        });

        novelsK5Layout = findViewById(R.id.Novels_K5);
        novelsK5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K5.class));
                showInterstitialAd();
            }
        });
        novelsK6Layout = findViewById(R.id.Novels_K6);
        novelsK6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K6.class));
                showInterstitialAd();
            }
        });
        novelsK7Layout = findViewById(R.id.Novels_K7);
        novelsK7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K7.class));
                showInterstitialAd();
            }
        });

        novelsK8Layout = findViewById(R.id.Novels_K8);
        novelsK8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K8.class));
                showInterstitialAd();
            }
        });

        novelsK9Layout = findViewById(R.id.Novels_K9);
        novelsK9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_K9.class));
                showInterstitialAd();
            }
        });

        novelsL1Layout = findViewById(R.id.Novels_L1);
        novelsL1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L1.class));
                showInterstitialAd();
            }
        });
        novelsL2Layout = findViewById(R.id.Novels_L2);
        novelsL2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L2.class));
                showInterstitialAd();
            }
        });
        novelsL3Layout = findViewById(R.id.Novels_L3);
        novelsL3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L3.class));
                showInterstitialAd();
            }
        });

        novelsL4Layout = findViewById(R.id.Novels_L4);
        novelsL4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L4.class));
                showInterstitialAd();
            }
        });

        novelsL5Layout = findViewById(R.id.Novels_L5);
        novelsL5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L5.class));
                showInterstitialAd();
            }
        });

        novelsL6Layout = findViewById(R.id.Novels_L6);
        novelsL6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L6.class));
                showInterstitialAd();
            }
        });

        novelsL7Layout = findViewById(R.id.Novels_L7);
        novelsL7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L7.class));
                showInterstitialAd();
            }
        });

        novelsL8Layout = findViewById(R.id.Novels_L8);
        novelsL8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L8.class));
                showInterstitialAd();
            }
        });

        novelsL9Layout = findViewById(R.id.Novels_L9);
        novelsL9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_L9.class));
                showInterstitialAd();
            }
        });

        novelsR1Layout = findViewById(R.id.Novels_R1);
        novelsR1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R1.class));
                showInterstitialAd();
            }
        });

        novelsR2Layout = findViewById(R.id.Novels_R2);
        novelsR2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R2.class));
                showInterstitialAd();
            }
        });

        novelsR3Layout = findViewById(R.id.Novels_R3);
        novelsR3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R3.class));
                showInterstitialAd();
            }
        });

        novelsR4Layout = findViewById(R.id.Novels_R4);
        novelsR4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R4.class));
                showInterstitialAd();
            }
        });

        novelsR5Layout = findViewById(R.id.Novels_R5);
        novelsR5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R5.class));
                showInterstitialAd();
            }
        });

        novelsR6Layout = findViewById(R.id.Novels_R6);
        novelsR6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R6.class));
                showInterstitialAd();
            }
        });

        novelsR7Layout = findViewById(R.id.Novels_R7);
        novelsR7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R7.class));
                showInterstitialAd();
            }
        });

        novelsR8Layout = findViewById(R.id.Novels_R8);
        novelsR8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R8.class));
                showInterstitialAd();
            }
        });

        novelsR9Layout = findViewById(R.id.Novels_R9);
        novelsR9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List4.this, Novels_R9.class));
                showInterstitialAd();
            }
        });

        // The callback body is empty, so the initialization status passed in is ignored.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The layout must contain a view with id adView. A missing id makes loadAd throw a
        // NullPointerException.
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The request is built with no extras, so the banner is requested with default settings.
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);

        // The first interstitial load is requested straight after MobileAds.initialize is called.
        // It does not wait for the empty completion callback above.
        loadInterstitialAd();
    }


    /**
     * Each call builds a fresh request and returns at once. The result arrives later in one of the
     * two callback methods, which either store the ad or schedule the next attempt. Calls come
     * from onCreate, the failure retry, the no-ad branch of showInterstitialAd and
     * retryLoadInterstitialAd.
     */
    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");

        // The ad unit id is read from a string resource on every call, so changing that resource
        // changes which unit every load requests.
        String adUnitId = getString(R.string.interstitial_ad);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // The callback is an anonymous subclass of NovelsList4Callback rather than a plain
        // InterstitialAdLoadCallback. That lets it carry the activity field, which points back to
        // this screen.
        InterstitialAd.load(this, adUnitId, adRequest,
                new NovelsList4Callback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The error message is logged at info level, and the error-level line
                        // below marks the retry.
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the field makes any showInterstitialAd call made before the
                        // next successful load take its reload branch instead of showing an ad.
                        interstitialAd = null;

                        Log.e(TAG, "The ad failed to load, loading new ad.");

                        // Every failure queues another load after 5000 ms, so a load that keeps
                        // failing keeps retrying every five seconds until the screen is
                        // destroyed.
                        if (!isDestroyed()) new Handler().postDelayed(() -> loadInterstitialAd(), 5000);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.i(TAG, "interstitialAd onAdLoaded");
                        // Storing the ad is what lets the next row tap or back press show it.
                        interstitialAd = ad;
                        // The full-screen content callback is attached before the ad can be shown,
                        // so it sees every show of this ad object.
                        interstitialAd.setFullScreenContentCallback(
                                new NovelsList4AdListener(
                                        this));
                    }
                });

    }


    /**
     * The method either shows the stored ad or schedules a load. For example, if a row is tapped
     * before the first load finishes, nothing is shown and loadInterstitialAd runs 2000 ms later.
     * Each call made while the field is null posts its own delayed load.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            // The ad is shown on this activity. This method does not change the field after
            // showing.
            interstitialAd.show(this);
        } else {
            // No ad loaded yet: try loading one again shortly
            new Handler().postDelayed(
                    () -> loadInterstitialAd(), 2000);
        }
    }

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList4Callback extends InterstitialAdLoadCallback {
        /**
         * The class is an inner, non-static class, so Novels_List4.this is the enclosing activity
         * instance captured when the callback is created. The final field keeps that reference
         * fixed for the callback's lifetime.
         */
        public final Novels_List4 activity = Novels_List4.this;
    }

    /**
     * Static entry point used by the ad listener's delayed retry.
     */
    public static void retryLoadInterstitialAd(Novels_List4 activity) {
        // This delegates straight to the instance method, so a null activity throws a
        // NullPointerException here. No delay or destroyed-state check is added at this point.
        activity.loadInterstitialAd();
    }
}
