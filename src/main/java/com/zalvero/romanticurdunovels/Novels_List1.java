/*
 * Shows a list of novel rows, opens the matching novel screen when a row is tapped, and places a
 * banner ad and an interstitial ad around those screen changes. onCreate binds the 48 row layouts
 * to click listeners and starts a banner load and the first interstitial load. The interstitialAd
 * field is the state that everything else shares: loadInterstitialAd fills it on success and
 * clears it on failure, and showInterstitialAd reads it. A row tap or a Back press calls
 * showInterstitialAd, which shows a loaded ad or, if none is loaded, schedules a new load.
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

import app.ui.ads.NovelsList1AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Activity for one list of novels. Every row is handled the same way: it launches its own screen
 * and then asks for an interstitial ad.
 */
public class Novels_List1 extends AppCompatActivity {

    /**
     * Resolves to "Novels_List1". It is used as the log tag for every Log.i call in the ad code.
     */
    public final String TAG = Novels_List1.class.getSimpleName();
    /**
     * Stays null until onAdLoaded stores an ad, and is set back to null in onAdFailedToLoad.
     * Within this class, showInterstitialAd is the only reader, and it treats null as the signal
     * to load an ad instead of showing one.
     */
    public InterstitialAd interstitialAd;
    /**
     * One field per tappable row, 48 in all. Each is assigned from its R.id in onCreate and then
     * gets its click listener there, so none of them can be used before onCreate runs.
     */
    public LinearLayout novelA1Layout;
    public LinearLayout novelA2Layout;
    public LinearLayout novelA3Layout;
    public LinearLayout novelA4Layout;
    public LinearLayout novelA5Layout;
    public LinearLayout novelB1Layout;
    public LinearLayout novelB2Layout;
    public LinearLayout novelB3Layout;
    public LinearLayout novelB4Layout;
    public LinearLayout novelB5Layout;
    public LinearLayout novelC1Layout;
    public LinearLayout novelC2Layout;
    public LinearLayout novelC3Layout;
    public LinearLayout novelC4Layout;
    public LinearLayout novelC5Layout;
    public LinearLayout novelD1Layout;
    public LinearLayout novelD2Layout;
    public LinearLayout novelD3Layout;
    public LinearLayout novelD4Layout;
    public LinearLayout novelD5Layout;
    public LinearLayout writer1Novel1Layout;
    public LinearLayout writer1Novel2Layout;
    public LinearLayout writer1Novel5Layout;
    public LinearLayout writer1Novel6Layout;
    public LinearLayout writer1Novel7Layout;
    public LinearLayout writer1Novel8Layout;
    public LinearLayout writer2Novel1Layout;
    public LinearLayout writer2Novel2Layout;
    public LinearLayout writer2Novel3Layout;
    public LinearLayout writer2Novel4Layout;
    public LinearLayout writer2Novel5Layout;
    public LinearLayout writer2Novel6Layout;
    public LinearLayout writer2Novel7Layout;
    public LinearLayout writer3Novel1Layout;
    public LinearLayout writer3Novel2Layout;
    public LinearLayout writer4Novel1Layout;
    public LinearLayout writer4Novel2Layout;
    public LinearLayout writer5Novel1Layout;
    public LinearLayout writer5Novel2Layout;
    public LinearLayout novelsU1Layout;
    public LinearLayout novelsU2Layout;
    public LinearLayout novelsU3Layout;
    public LinearLayout novelsU4Layout;
    public LinearLayout novelsU5Layout;
    public LinearLayout novelsU6Layout;
    public LinearLayout novelsU7Layout;
    public LinearLayout novelsU8Layout;
    public LinearLayout novelsU9Layout;

    /**
     * Back leaves the screen through super.onBackPressed(). With no ad loaded, the press then
     * only schedules a load.
     */
    @Override
    public void onBackPressed() {
        // Runs before the ad step, so the screen is left even when no ad is ready.
        super.onBackPressed();
        // Uses the same path as a row tap. If an ad is held, it is shown with this activity as the
        // host.
        showInterstitialAd();
    }

    /**
     * Sets up the whole screen in one pass: the content view, the action bar, the 48 row
     * listeners, then the ads. The ad calls come last, so the banner and the first interstitial
     * load are started only after every row is wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate has to run before setContentView and getSupportActionBar, since
        // AppCompat sets up its window and action bar there.
        super.onCreate(savedInstanceState);
        // This has to come before any findViewById below. Without it, every lookup would return
        // null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_novels_list1);

        // The title comes from a string resource, so it follows the device locale like the other
        // resources.
        getSupportActionBar().setTitle(getString(R.string.category_6_name));
        // Shows the up arrow in the action bar. Nothing in this class handles a tap on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Open ads activity code
        //Novel A
        novelA1Layout = findViewById(R.id.Novel_A1);
        // Sets the pattern that all 48 listeners repeat: first launch the row's own activity with
        // an explicit Intent, then call showInterstitialAd. Because of that order, the novel
        // screen is started whether or not an ad is ready.
        novelA1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is explicit, so the target class has to be declared as an activity in
                // the app manifest, or startActivity throws.
                startActivity(new Intent(Novels_List1.this, Novel_A1.class));
                // Comes after startActivity. If no ad is held, this tap only posts a load 2000 ms
                // later, and the user reaches the novel without seeing an ad.
                showInterstitialAd();
            }
        });
        novelA2Layout = findViewById(R.id.Novel_A2);
        novelA2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_A2.class));
                showInterstitialAd();
            }
        });
        novelA3Layout = findViewById(R.id.Novel_A3);
        novelA3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_A3.class));
                showInterstitialAd();
            }
        });
        novelA4Layout = findViewById(R.id.Novel_A4);
        novelA4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_A4.class));
                showInterstitialAd();
            }
        });
        novelA5Layout = findViewById(R.id.Novel_A5);
        novelA5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_A5.class));
                showInterstitialAd();
            }
        });
        //Novel B
        novelB1Layout = findViewById(R.id.Novel_B1);
        // The B group repeats the A group's structure: five rows, Novel_B1 to Novel_B5, each
        // opening the activity class with the same name as its view id.
        novelB1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_B1.class));
                showInterstitialAd();
            }
        });
        novelB2Layout = findViewById(R.id.Novel_B2);
        novelB2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_B2.class));
                showInterstitialAd();
            }
        });
        novelB3Layout = findViewById(R.id.Novel_B3);
        novelB3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_B3.class));
                showInterstitialAd();
            }
        });
        novelB4Layout = findViewById(R.id.Novel_B4);
        novelB4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_B4.class));
                showInterstitialAd();
            }
        });
        novelB5Layout = findViewById(R.id.Novel_B5);
        novelB5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_B5.class));
                showInterstitialAd();
            }
        });
        //Novel C
        novelC1Layout = findViewById(R.id.Novel_C1);
        // The C rows follow the same id-to-class naming, so renaming a layout id here also means
        // changing the matching class in that row's Intent.
        novelC1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_C1.class));
                showInterstitialAd();
            }
        });
        novelC2Layout = findViewById(R.id.Novel_C2);
        novelC2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_C2.class));
                showInterstitialAd();
            }
        });
        novelC3Layout = findViewById(R.id.Novel_C3);
        novelC3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_C3.class));
                showInterstitialAd();
            }
        });
        novelC4Layout = findViewById(R.id.Novel_C4);
        novelC4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_C4.class));
                showInterstitialAd();
            }
        });
        novelC5Layout = findViewById(R.id.Novel_C5);
        novelC5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_C5.class));
                showInterstitialAd();
            }
        });
        //Novel D
        novelD1Layout = findViewById(R.id.Novel_D1);
        // The D rows close the lettered groups. They bring the count of lettered rows to twenty,
        // five each for A, B, C and D.
        novelD1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_D1.class));
                showInterstitialAd();
            }
        });
        novelD2Layout = findViewById(R.id.Novel_D2);
        novelD2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_D2.class));
                showInterstitialAd();
            }
        });
        novelD3Layout = findViewById(R.id.Novel_D3);
        novelD3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_D3.class));
                showInterstitialAd();
            }
        });
        novelD4Layout = findViewById(R.id.Novel_D4);
        novelD4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_D4.class));
                showInterstitialAd();
            }
        });
        novelD5Layout = findViewById(R.id.Novel_D5);
        novelD5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novel_D5.class));
                showInterstitialAd();
            }
        });
        //Novel Writer1 N
        writer1Novel1Layout = findViewById(R.id.Writer1_N1);
        // This group binds six rows: Writer1_N1, Writer1_N2 and Writer1_N5 through Writer1_N8.
        // Each opens the activity class whose name matches its view id.
        writer1Novel1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N1.class));
                showInterstitialAd();
            }
        });
        writer1Novel2Layout = findViewById(R.id.Writer1_N2);
        writer1Novel2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N2.class));
                showInterstitialAd();
            }
        });
        writer1Novel5Layout = findViewById(R.id.Writer1_N5);
        writer1Novel5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N5.class));
                showInterstitialAd();
            }
        });
        writer1Novel6Layout = findViewById(R.id.Writer1_N6);
        writer1Novel6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N6.class));
                showInterstitialAd();
            }
        });
        writer1Novel7Layout = findViewById(R.id.Writer1_N7);
        writer1Novel7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N7.class));
                showInterstitialAd();
            }
        });
        writer1Novel8Layout = findViewById(R.id.Writer1_N8);
        writer1Novel8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer1_N8.class));
                showInterstitialAd();
            }
        });
        //Novel Writer2 N
        writer2Novel1Layout = findViewById(R.id.Writer2_N1);
        // This group binds seven rows, Writer2_N1 through Writer2_N7, with the same launch-then-ad
        // order as the rows above.
        writer2Novel1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N1.class));
                showInterstitialAd();
            }
        });
        writer2Novel2Layout = findViewById(R.id.Writer2_N2);
        writer2Novel2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N2.class));
                showInterstitialAd();
            }
        });
        writer2Novel3Layout = findViewById(R.id.Writer2_N3);
        writer2Novel3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N3.class));
                showInterstitialAd();
            }
        });
        writer2Novel4Layout = findViewById(R.id.Writer2_N4);
        writer2Novel4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N4.class));
                showInterstitialAd();
            }
        });
        writer2Novel5Layout = findViewById(R.id.Writer2_N5);
        writer2Novel5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N5.class));
                showInterstitialAd();
            }
        });
        writer2Novel6Layout = findViewById(R.id.Writer2_N6);
        writer2Novel6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N6.class));
                showInterstitialAd();
            }
        });
        writer2Novel7Layout = findViewById(R.id.Writer2_N7);
        writer2Novel7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer2_N7.class));
                showInterstitialAd();
            }
        });
        //Novel Writer3 N
        writer3Novel1Layout = findViewById(R.id.Writer3_N1);
        // Writer3, Writer4 and Writer5 each bind two rows, N1 and N2, so these three groups add
        // six listeners in total.
        writer3Novel1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer3_N1.class));
                showInterstitialAd();
            }
        });
        writer3Novel2Layout = findViewById(R.id.Writer3_N2);
        writer3Novel2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer3_N2.class));
                showInterstitialAd();
            }
        });
        //Novel Writer4 N
        writer4Novel1Layout = findViewById(R.id.Writer4_N1);
        // Same two-row structure as the Writer3 group. Each row's view id and target class share
        // the name Writer4_N1 or Writer4_N2.
        writer4Novel1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer4_N1.class));
                showInterstitialAd();
            }
        });
        writer4Novel2Layout = findViewById(R.id.Writer4_N2);
        writer4Novel2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer4_N2.class));
                showInterstitialAd();
            }
        });
        //Novel Writer5 N
        writer5Novel1Layout = findViewById(R.id.Writer5_N1);
        // The last writer group. After it, 39 of the 48 rows are bound and only the nine Novels_U
        // rows remain.
        writer5Novel1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer5_N1.class));
                showInterstitialAd();
            }
        });
        writer5Novel2Layout = findViewById(R.id.Writer5_N2);
        writer5Novel2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Writer5_N2.class));
                showInterstitialAd();
            }
        });
        //Novels U
        novelsU1Layout = findViewById(R.id.Novels_U1);
        // The U group binds nine rows, Novels_U1 through Novels_U9, which brings the total to 48
        // listeners, one for each layout field.
        novelsU1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U1.class));
                showInterstitialAd();
            }
        });
        novelsU2Layout = findViewById(R.id.Novels_U2);
        novelsU2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U2.class));
                showInterstitialAd();
            }
        });
        novelsU3Layout = findViewById(R.id.Novels_U3);
        novelsU3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U3.class));
                showInterstitialAd();
            }
        });
        novelsU4Layout = findViewById(R.id.Novels_U4);
        novelsU4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U4.class));
                showInterstitialAd();
            }
        });
        novelsU5Layout = findViewById(R.id.Novels_U5);
        novelsU5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U5.class));
                showInterstitialAd();
            }
        });
        novelsU6Layout = findViewById(R.id.Novels_U6);
        novelsU6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U6.class));
                showInterstitialAd();
            }
        });
        novelsU7Layout = findViewById(R.id.Novels_U7);
        novelsU7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U7.class));
                showInterstitialAd();
            }
        });
        novelsU8Layout = findViewById(R.id.Novels_U8);
        novelsU8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Novels_List1.this, Novels_U8.class));
                showInterstitialAd();
            }
        });
        novelsU9Layout = findViewById(R.id.Novels_U9);
        novelsU9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every other row, this one launches its screen before asking for an ad. A
                // single showInterstitialAd call is what all 48 rows and Back have in common.
                startActivity(new Intent(Novels_List1.this, Novels_U9.class));
                showInterstitialAd();
            }
        });
        // The completion listener is empty, so the banner request and the interstitial request
        // below are sent right away, without waiting for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The banner lives in the layout under R.id.adView. It is loaded once here and is not
        // stored in a field.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each call to build() produces a new request. This one goes to the banner, and
        // loadInterstitialAd builds a separate request of its own.
        mAdView.loadAd(adRequestBuilder.build());
        // Starts the first interstitial load as the screen opens. A tap before onAdLoaded arrives
        // finds the field null and takes the delayed-load path in showInterstitialAd.
        loadInterstitialAd();
    }

    /**
     * Starts one asynchronous interstitial load. Its outcome reaches interstitialAd only through
     * the two callback methods below. It is called from onCreate, from showInterstitialAd after
     * 2000 ms, and from the 5000 ms retry after a failure.
     */
    public final void loadInterstitialAd() {
        Log.i(TAG, "interstitialAd loadInterstitialAd called");
        // The ad unit id is read from a string resource on every call, so the retries and the
        // later loads all use the same unit.
        String adId = getString(R.string.interstitial_ad);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // NovelsList1Callback is abstract, so it has to be subclassed. Creating the anonymous
        // subclass here also sets its activity field to this screen.
        InterstitialAd.load(this, adId, adRequestBuilder.build(), new NovelsList1Callback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Logs only the error message; the error object itself is not kept.
                Log.i(TAG, error.getMessage());
                // Clearing the field means that a later showInterstitialAd schedules a load
                // instead of showing an ad from an earlier load. Example: a tap with no ad posts a
                // load at 2000 ms; if that load fails, the next attempt follows 5000 ms later, at
                // 7000 ms.
                interstitialAd = null;
                Log.i(TAG, "The ad failed to load, loading new ad.");
                // While loads keep failing, a new attempt is posted every 5000 ms. The lambda
                // holds this activity, so the retries end once the screen is destroyed.
                if (!isDestroyed()) new Handler().postDelayed(() -> retryLoadInterstitialAd(Novels_List1.this), 5000);
            }

            // Called when a load succeeds. The new ad replaces whatever the field held before, so
            // only the most recent ad can be shown.
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i(TAG, "interstitialAd onAdLoaded");
                // From here on, the next showInterstitialAd call shows this ad instead of
                // scheduling a load.
                interstitialAd = ad;
                // Here this is the anonymous load callback, not the activity. The listener reaches
                // the screen through the callback's activity field. The listener is attached
                // before any show call can see the ad, because the field is set on the line above.
                interstitialAd.setFullScreenContentCallback(new NovelsList1AdListener(this));
            }
        });
    }

    /**
     * A static wrapper that takes the activity as an argument. The delayed retry in
     * onAdFailedToLoad calls it with Novels_List1.this.
     */
    public static void retryLoadInterstitialAd(Novels_List1 activity) {
        // Starts a full, new load with a new request and a new callback, so each retry is
        // independent of the one that failed.
        activity.loadInterstitialAd();
    }

    /**
     * Called from every row tap and from onBackPressed. The no-argument Handler binds to the
     * calling thread's looper, so the delayed load runs on that same thread.
     */
    public void showInterstitialAd() {
        // A null field means no ad is ready. In that case this call only posts a load 2000 ms
        // later, and each such call posts its own load.
        if(interstitialAd != null)
            interstitialAd.show(this);
        else new Handler().postDelayed(() -> this.loadInterstitialAd(), 2000);
    }

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList1Callback extends InterstitialAdLoadCallback {
        /**
         * Set when the object is created to the enclosing activity instance. Each callback made in
         * loadInterstitialAd therefore points at the activity that started that load.
         */
        public final Novels_List1 activity = Novels_List1.this;
    }
}
