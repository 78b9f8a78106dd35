/*
 * Category screen whose six cards each open a different novel list and then try to show an
 * interstitial ad, as the back button also does. onCreate initializes the ads SDK, loads the
 * banner and starts the first interstitial load. The loaded ad is kept in interstitialAd. A failed
 * load clears it and schedules another load 5 seconds later while the screen is alive.
 * showInterstitial uses the held ad, or else schedules a fresh load 2 seconds later, so that click
 * shows nothing.
 */
package com.zalvero.romanticurdunovels;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ui.ads.CategoryAdListener;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class CategoryListActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public final String TAG = CategoryListActivity.class.getSimpleName();
	
	@Override
    public void onBackPressed() {
		// Back handling runs first, so the ad is shown as the screen is leaving.
		super.onBackPressed();
		
		//Interstitial Ad
		showInterstitial();		
    }	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
		// The completion listener is empty, so loads below start without waiting for
		// initialization to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
		
		 //Banner Ad
		 AdView adView = findViewById(R.id.adView);
         AdRequest adRequest = new AdRequest.Builder().build();
		 adView.loadAd(adRequest);
		 
		 //Interstitial Ads	
		loadInterstitialAd();		 
		
    }
	
	//Interstitial Ad
     public final void loadInterstitialAd(){
	 Log.i(TAG,"interstitialAd loadInterstitialAd called");
	 // The ad unit comes from a string resource, so it can be changed without touching this code.
	 String adUnitId = getString(R.string.interstitial_ad);
	 InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(),
               new CategoryListCallback() {
                @Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {   

                             // Clearing the field keeps showInterstitial from using a failed ad,
                             // and every failure schedules another load 5 seconds later, until
                             // the screen is destroyed.
                             Log.i(TAG, loadAdError.getMessage());
                             interstitialAd = null;

							 //On failure reload the ad after 5 seconds
							 Log.i(TAG, "The ad failed to load, loading new ad.");
							 // The isDestroyed check ends the retry chain once the screen is gone.
							 if (!isDestroyed()) new Handler().postDelayed(() -> reloadInterstitial(CategoryListActivity.this), 5000L);
			    }
				
				@Override
				public void onAdLoaded(InterstitialAd ad) {
					Log.i(TAG, "interstitialAd onAdLoaded");
					// Kept so showInterstitial can show it on a later click or back press.
					CategoryListActivity.this.interstitialAd = ad;
					// Here, this is the load callback, so the listener reaches the screen through
					// the callback's activity field.
					ad.setFullScreenContentCallback(new CategoryAdListener(this));					
				}				
             });
	 }
	 
	 /**
	  * Static, so the delayed lambda hands over the activity explicitly instead of capturing it.
	  */
	 public static void reloadInterstitial(CategoryListActivity act) { 
	 //Reloads the interstitial ad
		 act.loadInterstitialAd(); 
	}	
	
	/**
	 * The cards map to the lists in reverse order: card1 opens Novels_List6 and card6 opens
	 * Novels_List1.
	 */
	public void card1Clicked(View v) {
        Intent intent = new Intent(this, Novels_List6.class);
        startActivity(intent);
		// The list screen is started before the ad is shown.
		showInterstitial();
    }

    public void card2Clicked(View v) {
        Intent intent = new Intent(this, Novels_List5.class);
        startActivity(intent);
		showInterstitial();
    }

    public void card3Clicked(View v) {
        Intent intent = new Intent(this, Novels_List4.class);
        startActivity(intent);
		showInterstitial();
    }

    public void card4Clicked(View v) {
        Intent intent = new Intent(this, Novels_List3.class);
        startActivity(intent);
		showInterstitial();
    }

    public void card5Clicked(View v) {
        Intent intent = new Intent(this, Novels_List2.class);
        startActivity(intent);
		showInterstitial();
    }

    public void card6Clicked(View v) {
        Intent intent = new Intent(this, Novels_List1.class);
        startActivity(intent);
		showInterstitial();
    }
	
	//Shows the interstitial if it is loaded, otherwise loads it again shortly
    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(CategoryListActivity.this);
        } else {
			// The ad is not shown after the load; it waits for the next call.
			new Handler().postDelayed(() -> loadInterstitialAd(), 2000L);
        }
    }	

    /**
     * The interstitial load callback; its ad listener reaches this screen through activity.
     */
    public abstract class CategoryListCallback extends InterstitialAdLoadCallback {
        /**
         * Bound to the outer activity when the callback is created.
         */
        public final CategoryListActivity activity = CategoryListActivity.this;
    }
}
