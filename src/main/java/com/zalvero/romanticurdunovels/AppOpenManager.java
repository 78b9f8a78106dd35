package com.zalvero.romanticurdunovels;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ui.ads.AppOpenAdListener;

import d.n.e_2;
import d.n.h;
import d.n.q;
import d.n.r;

import e.d.b.b.a.f_2;
import e.d.b.b.a.l;
import e.d.b.b.a.u.a;
import e.d.b.b.b.k.g_2;
import e.d.b.b.c.b;
import e.d.b.b.e.a.vm2;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Tracks the current activity and shows a cached app-open ad when the process comes to the
 * foreground, loading one when none is held.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, h {

    public final Application application;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public Activity currentActivity;
    /**
     * Static, so it is shared by every instance, and onStart never shows while it is true.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle so onStart runs when the app comes to the foreground
        r.r.o.a(this);
    }

    public void loadAd() {
        // At most one ad is cached, so a load is skipped while one is held.
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new a.a_2() {
            @Override
            public void b(Object ad) {
                AppOpenManager.this.appOpenAd = (a) ad;
                Log.d("AppOpenManager", "successfully loaded app open ad");
            }

            @Override
            public void a(l loadAdError) {
                Log.d("AppOpenManager", "error in app open ad loading");
                // Retry with the same callback after 15 seconds
                Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        f_2 adRequest = new f_2(new f_2.a());
                        a.a(AppOpenManager.this.application, "ca-app-pub-0000000000000000/0000000000",
                                adRequest, 1, AppOpenManager.this.loadCallback);
                    }
                }, 15L, TimeUnit.SECONDS);
            }
        };
        f_2 adRequest = new f_2(new f_2.a());
        a.a(application, "ca-app-pub-0000000000000000/0000000000",
                adRequest, 1, loadCallback);
    }

    @q(e_2.a.ON_START)
    public void onStart() {
        // Shows only with a cached ad and none on screen; otherwise it requests one for a later
        // foreground.
        if (!isShowingAd && this.appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdListener fullScreenContentCallback =
                    new AppOpenAdListener(this);
            vm2 ad = (vm2) this.appOpenAd;
            // The listener is attached before showing so that full-screen events reach it.
            ad.b.j = fullScreenContentCallback;
            // This is the last started or resumed activity, and it becomes null after any activity
            // is destroyed.
            Activity activity = currentActivity;
            // Show the ad through its remote delegate
            try {
                ad.a.n1(new b<>(activity), ad.b);
            } catch (RemoteException e) {
                // The failure is only logged, and the cached ad stays set.
                g_2.x3("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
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
        currentActivity = null;
        Log.d("AppOpenManager", "onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("AppOpenManager", "onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Keeps the activity that a later onStart shows the ad on.
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("AppOpenManager", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        Log.d("AppOpenManager", "onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("AppOpenManager", "onActivityStopped");
    }

}
