/*
 * Loads an app open ad and shows it when the whole app comes back to the foreground. The
 * constructor registers the manager for activity callbacks and for the process lifecycle. The
 * activity callbacks keep currentActivity pointing at the most recently started or resumed screen.
 * onStart shows a held ad on that screen unless isShowingAd is set, and otherwise asks loadAd for
 * one. loadAd keeps at most one ad and, after a failed load, tries again every 15 seconds with the
 * same callback.
 */
package com.zalvero.romanticurdunovels;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ui.ads.AppOpenAdListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Needed by the ad loads, both direct and scheduled, as their context.
     */
    public final Application application;
    /**
     * A non-null value means an ad is ready, and loadAd then does nothing.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Stored in a field so the delayed retry can reuse the same callback and its retry logic.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static and read by onStart; it is passed on to AppOpenAdListener only indirectly, through
     * the manager instance.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle so onStart runs when the app comes to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Stops a new load while an ad is held, for example when onStart falls through because
        // isShowingAd is true.
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                Log.d("AppOpenManager", "successfully loaded app open ad");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error in app open ad loading");
                // Retry with the same callback after 15 seconds; the executor's thread ends
                // once the retry has run
                ScheduledExecutorService retry = Executors.newSingleThreadScheduledExecutor();
                // Each failure creates its own single-thread executor, so repeated failures keep
                // retrying at 15-second intervals.
                retry.schedule(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        AppOpenAd.load(AppOpenManager.this.application, "ca-app-pub-0000000000000000/0000000000",
                                adRequest, 1, AppOpenManager.this.loadCallback);
                    }
                }, 15L, TimeUnit.SECONDS);
                retry.shutdown();
            }
        };
        // The load runs asynchronously; onStart sees the ad only after onAdLoaded has stored it.
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000",
                adRequest, 1, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Right after launch appOpenAd is still null, so the first foregrounding only starts a
        // load, and a later one can show the ad.
        if (!isShowingAd && this.appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdListener fullScreenContentCallback =
                    new AppOpenAdListener(this);
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on the last started or resumed activity, which becomes null after any activity
            // is destroyed.
            this.appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Also reached while an ad is on screen, where loadAd returns at once because
            // appOpenAd is set.
            this.loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d("AppOpenManager", "onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, even one that was not current.
        currentActivity = null;
        Log.d("AppOpenManager", "onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("AppOpenManager", "onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("AppOpenManager", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set here as well as on resume, so the field is already updated when the process ON_START
        // reaches onStart.
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("AppOpenManager", "onActivityStopped");
    }

}
