/*
 * Presents a screen with 54 tappable rows in six groups of nine (V, W, X, Y, Z and ZA, numbered 1
 * to 9), and wires each row to open its own novel screen. onCreate inflates the layout, binds
 * every row's click handler, then starts the Mobile Ads SDK, loads a banner and requests the first
 * interstitial. The interstitialAd field is the state shared by loading and showing:
 * loadInterstitialAd fills it asynchronously, and showInterstitialAd shows it if present or
 * otherwise schedules another load. Every row tap and the back button end in showInterstitialAd,
 * and failed loads keep rescheduling themselves every 5000 ms.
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

import app.ui.ads.NovelsList6AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class Novels_List6 extends AppCompatActivity {

    /**
     * Log tag for every message this screen writes; getSimpleName yields the bare class name,
     * Novels_List6, with no package prefix.
     */
    public final String TAG = Novels_List6.class.getSimpleName();
    /**
     * Null until a load succeeds and set back to null when a load fails; showInterstitialAd tests
     * it to choose between showing the ad and scheduling a reload.
     */
    public InterstitialAd interstitialAd;
    /**
     * One field per row, 54 in all, each assigned once in onCreate by findViewById; after its
     * listener is attached, no other method in this class reads the field again.
     */
    public LinearLayout novelsV1Layout, novelsV2Layout, novelsV3Layout, novelsV4Layout, novelsV5Layout, novelsV6Layout, novelsV7Layout, novelsV8Layout, novelsV9Layout,
            novelsW1Layout, novelsW2Layout, novelsW3Layout, novelsW4Layout, novelsW5Layout, novelsW6Layout, novelsW7Layout, novelsW8Layout, novelsW9Layout,
            novelsX1Layout, novelsX2Layout, novelsX3Layout, novelsX4Layout, novelsX5Layout, novelsX6Layout, novelsX7Layout, novelsX8Layout, novelsX9Layout,
            novelsY1Layout, novelsY2Layout, novelsY3Layout, novelsY4Layout, novelsY5Layout, novelsY6Layout, novelsY7Layout, novelsY8Layout, novelsY9Layout,
            novelsZ1Layout, novelsZ2Layout, novelsZ3Layout, novelsZ4Layout, novelsZ5Layout, novelsZ6Layout, novelsZ7Layout, novelsZ8Layout, novelsZ9Layout,
            novelsZA1Layout, novelsZA2Layout, novelsZA3Layout, novelsZA4Layout, novelsZA5Layout, novelsZA6Layout, novelsZA7Layout, novelsZA8Layout, novelsZA9Layout;
	
    /**
     * Back navigation is one more trigger for the interstitial, handled the same way as a row tap.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() leaves the screen before the ad call.
        super.onBackPressed();
        showInterstitialAd();
    }

    /**
     * The order matters: the content view comes first so the rows can be found, the click handlers
     * next, and the ad setup last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout; an id missing from it returns null, and
        // the setOnClickListener call that follows would then throw.
        setContentView(R.layout.activity_novels_list6);

        // getSupportActionBar is dereferenced with no null check, so the activity's theme must
        // supply an action bar or onCreate fails here.
        getSupportActionBar().setTitle(getString(R.string.category_1_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
        // The first of the V rows; each block after it pairs a layout id with the activity class
        // of the same suffix, for example Novels_V1 with Novels_V1.class.
        novelsV1Layout = findViewById(R.id.Novels_V1);
        // Each row gets its own anonymous listener that differs from the others only in the target
        // class, so adding a row means adding a field, an id and a block of this shape.
        novelsV1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 // The novel screen is started before the ad call, so the launch request is
				 // already made by the time an ad is shown or a reload is scheduled.
				 startActivity(new Intent(Novels_List6.this, Novels_V1.class));

				 // With no interstitial loaded, this tap shows nothing and only queues a load 2000
				 // ms later, so the next tap may find an ad ready.
				 showInterstitialAd();
			 }
        });

        novelsV2Layout = findViewById(R.id.Novels_V2);
        novelsV2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV3Layout = findViewById(R.id.Novels_V3);
        novelsV3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV4Layout = findViewById(R.id.Novels_V4);
        novelsV4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV5Layout = findViewById(R.id.Novels_V5);
        novelsV5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV6Layout = findViewById(R.id.Novels_V6);
        novelsV6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV7Layout = findViewById(R.id.Novels_V7);
        novelsV7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV8Layout = findViewById(R.id.Novels_V8);
        novelsV8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V8.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsV9Layout = findViewById(R.id.Novels_V9);
        novelsV9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_V9.class));
				 
				 showInterstitialAd();
			 }
        });

        // The W group starts here and follows the same id-to-class pairing as the V group.
        novelsW1Layout = findViewById(R.id.Novels_W1);
        novelsW1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W1.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW2Layout = findViewById(R.id.Novels_W2);
        novelsW2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW3Layout = findViewById(R.id.Novels_W3);
        novelsW3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW4Layout = findViewById(R.id.Novels_W4);
        novelsW4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW5Layout = findViewById(R.id.Novels_W5);
        novelsW5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW6Layout = findViewById(R.id.Novels_W6);
        novelsW6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW7Layout = findViewById(R.id.Novels_W7);
        novelsW7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW8Layout = findViewById(R.id.Novels_W8);
        novelsW8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W8.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsW9Layout = findViewById(R.id.Novels_W9);
        novelsW9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_W9.class));
				 
				 showInterstitialAd();
			 }
        });

        // The X group begins; the pattern is unchanged, with Novels_X1 through Novels_X9 opening
        // the matching classes.
        novelsX1Layout = findViewById(R.id.Novels_X1);
        novelsX1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X1.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX2Layout = findViewById(R.id.Novels_X2);
        novelsX2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX3Layout = findViewById(R.id.Novels_X3);
        novelsX3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX4Layout = findViewById(R.id.Novels_X4);
        novelsX4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX5Layout = findViewById(R.id.Novels_X5);
        novelsX5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX6Layout = findViewById(R.id.Novels_X6);
        novelsX6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX7Layout = findViewById(R.id.Novels_X7);
        novelsX7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX8Layout = findViewById(R.id.Novels_X8);
        novelsX8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X8.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsX9Layout = findViewById(R.id.Novels_X9);
        novelsX9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_X9.class));
				 
				 showInterstitialAd();
			 }
        });

        // The Y group begins, again nine rows wired the same way.
        novelsY1Layout = findViewById(R.id.Novels_Y1);
        novelsY1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y1.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY2Layout = findViewById(R.id.Novels_Y2);
        novelsY2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY3Layout = findViewById(R.id.Novels_Y3);
        novelsY3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY4Layout = findViewById(R.id.Novels_Y4);
        novelsY4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY5Layout = findViewById(R.id.Novels_Y5);
        novelsY5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY6Layout = findViewById(R.id.Novels_Y6);
        novelsY6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY7Layout = findViewById(R.id.Novels_Y7);
        novelsY7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY8Layout = findViewById(R.id.Novels_Y8);
        novelsY8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y8.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsY9Layout = findViewById(R.id.Novels_Y9);
        novelsY9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Y9.class));
				 
				 showInterstitialAd();
			 }
        });

        // The Z group begins and runs through Novels_Z9.
        novelsZ1Layout = findViewById(R.id.Novels_Z1);
        novelsZ1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z1.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ2Layout = findViewById(R.id.Novels_Z2);
        novelsZ2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ3Layout = findViewById(R.id.Novels_Z3);
        novelsZ3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ4Layout = findViewById(R.id.Novels_Z4);
        novelsZ4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ5Layout = findViewById(R.id.Novels_Z5);
        novelsZ5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ6Layout = findViewById(R.id.Novels_Z6);
        novelsZ6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ7Layout = findViewById(R.id.Novels_Z7);
        novelsZ7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ8Layout = findViewById(R.id.Novels_Z8);
        novelsZ8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z8.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZ9Layout = findViewById(R.id.Novels_Z9);
        novelsZ9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_Z9.class));
				 
				 showInterstitialAd();
			 }
        });
        
        // The ZA prefix continues after Z with a further nine rows, ZA1 to ZA9, each paired with
        // the class of the same name.
        novelsZA1Layout = findViewById(R.id.Novels_ZA1);
        novelsZA1Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA1.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA2Layout = findViewById(R.id.Novels_ZA2);
        novelsZA2Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA2.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA3Layout = findViewById(R.id.Novels_ZA3);
        novelsZA3Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA3.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA4Layout = findViewById(R.id.Novels_ZA4);
        novelsZA4Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA4.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA5Layout = findViewById(R.id.Novels_ZA5);
        novelsZA5Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA5.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA6Layout = findViewById(R.id.Novels_ZA6);
        novelsZA6Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA6.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA7Layout = findViewById(R.id.Novels_ZA7);
        novelsZA7Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA7.class));
				 
				 showInterstitialAd();
			 }
        });

        novelsZA8Layout = findViewById(R.id.Novels_ZA8);
        novelsZA8Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 startActivity(new Intent(Novels_List6.this, Novels_ZA8.class));
				 
				 showInterstitialAd();
			 }
        });

        // This last row completes the 54 handlers; the ad setup below runs only after all of them
        // are attached.
        novelsZA9Layout = findViewById(R.id.Novels_ZA9);
        novelsZA9Layout.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {

				 // Like every handler, this one starts its screen first and then hands off to
				 // showInterstitialAd.
				 startActivity(new Intent(Novels_List6.this, Novels_ZA9.class));
				 
				 showInterstitialAd();
			 }
        });

        // The completion listener is empty, and the banner and interstitial loads below are issued
        // right away without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
			
			@Override
			public void onInitializationComplete(InitializationStatus initStatus) {
			}

		});

		// Banner ad
        AdView adView = findViewById(R.id.adView);
        // A plain request with no extras or targeting; the interstitial load builds its own
        // separate request the same way.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The banner loads into the view declared in the layout; its load result is not observed
        // anywhere in this class.
        adView.loadAd(adRequest);
        
		// Interstitial ad
		loadInterstitialAd();    
		
    }

    /**
     * Requests one interstitial and stores it in interstitialAd when it arrives; it is called from
     * onCreate, from showInterstitialAd when no ad is ready, and from retryLoadInterstitialAd
     * after a failure.
     */
    public final void loadInterstitialAd() {
    	Log.i(TAG, "interstitialAd loadInterstitialAd called");
		// The ad unit id comes from a string resource, so it can change without any code change.
		String adUnitId = getString(R.string.interstitial_ad);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();
		// The callback is built as a NovelsList6Callback rather than a bare
		// InterstitialAdLoadCallback so that it carries the activity field passed on to the
		// full-screen listener.
		NovelsList6Callback adLoadCallback =
                new NovelsList6Callback() {

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// The SDK's error message is logged under this screen's tag before the
						// stored ad is cleared.
						Log.i(TAG, loadAdError.getMessage());
						// Clearing the field makes any later showInterstitialAd call take its
						// reload branch instead of showing a stale ad.
						interstitialAd = null;

						// Retry loading after a delay
						Log.i(TAG, "The ad failed to load, loading new ad.");
						// Every failed load schedules another load 5000 ms later, so failures keep
						// retrying at that interval until one succeeds or the screen is destroyed.
						// Handler() binds to the Looper of the thread that runs this callback.
						if (!isDestroyed()) new Handler().postDelayed(() -> retryLoadInterstitialAd(Novels_List6.this), 5000);
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						// Logged so a successful load can be told apart from the failure messages
						// in the log.
						Log.i(TAG, "interstitialAd onAdLoaded");
						// From here on, showInterstitialAd will show this ad on the next tap or
						// back press.
						interstitialAd = ad;

						// In this scope this refers to the callback object, not the activity; the
						// listener reaches the screen through that object's activity field.
						ad.setFullScreenContentCallback(new NovelsList6AdListener(this));
					}
				};

		// The load is asynchronous and returns at once; the outcome arrives later through
		// onAdLoaded or onAdFailedToLoad.
		InterstitialAd.load(this, adUnitId, adRequest, adLoadCallback);
	}

	/**
	 * A static entry point for the delayed retry that takes the activity explicitly and just calls
	 * its loadInterstitialAd.
	 */
	public static void retryLoadInterstitialAd(Novels_List6 activity) {
		activity.loadInterstitialAd();
	}
	
	/**
	 * Shows the interstitial ad if one is loaded, otherwise schedules a new load.
	 */
	public void showInterstitialAd()  {
		// When an ad is present it is shown with this activity as its host; this method itself
		// never clears the field after showing.
		if (interstitialAd != null)
			interstitialAd.show(this);
		else {
				// Each call that finds no ad posts its own load after 2000 ms, so three quick taps
				// with no ad ready queue three separate load requests.
				new Handler().postDelayed(() -> loadInterstitialAd(), 2000);
			}
		}

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class NovelsList6Callback extends InterstitialAdLoadCallback {
        /**
         * Bound to the enclosing activity instance when the callback is created, which lets code
         * that holds only the callback reach the screen.
         */
        public final Novels_List6 activity = Novels_List6.this;
    }
}
