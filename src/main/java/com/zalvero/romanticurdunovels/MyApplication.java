package com.zalvero.romanticurdunovels;

import android.app.Application;

import e.c.a.e.k0.n0;
import e.d.b.b.a.x.b;
import e.d.b.b.a.x.c_2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
		// Initialization runs once per process, before the app-open manager is created.
		n0.w0(this,
                new c_2() {
                    @Override
                    public void a(b initializationStatus) {}
                });
        // The manager registers itself with the application and the process lifecycle, so no
        // reference is kept.
        new AppOpenManager(this);
    }
}
