/*
 * Initializes the Mobile Ads SDK when the process starts, and creates the AppOpenManager that
 * shows app open ads.
 */
package com.zalvero.romanticurdunovels;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
		MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // The instance is not stored; the lifecycle registrations in its constructor keep it
        // receiving events.
        new AppOpenManager(this);
    }
}
