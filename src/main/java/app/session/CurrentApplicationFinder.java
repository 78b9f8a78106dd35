/*
 * Runnable that looks up the running Application by reflection on
 * ActivityThread.currentApplication and stores it on the tracker. It then releases the latch its
 * caller waits on. A failed lookup is only logged.
 */
package app.session;

import android.app.Application;
import android.util.Log;

import app.Logger;

import java.util.concurrent.CountDownLatch;

public final class CurrentApplicationFinder implements Runnable {

    public final ActivityTracker tracker;
    public final CountDownLatch latch;

    public CurrentApplicationFinder(ActivityTracker tracker, CountDownLatch latch) {
        this.tracker = tracker;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            this.tracker.application = (Application)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            Logger.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
        } finally {
            // Counting down in finally unblocks the waiting startTracking even when the reflective
            // call throws or returns nothing.
            this.latch.countDown();
        }

    }
}
