/*
 * Singleton that finds the Application and registers one lifecycle listener on it, so the session
 * layer learns when activities start and stop. startTracking takes the Application from the
 * context, or looks it up on another thread through CurrentApplicationFinder while the caller
 * blocks on a latch. If none is found it returns without doing anything more. Registration then
 * happens at most once under the tracker's lock: it seeds the shared key set with any activity
 * already known and signals the foreground straight away.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.Logger;
import app.TaskRunner;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {

    public static final ActivityTracker instance = new ActivityTracker();

    public final HashSet<String> activityKeys = new HashSet<>();

    public Application application;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public static void startTracking(Context context) {
        ActivityTracker tracker = instance;
        Context appContext = context.getApplicationContext();

        if (tracker.application == null) {
            try {
                if (appContext instanceof Application) {
                    tracker.application = (Application) appContext;
                } else {
                    // The finder counts the latch down in finally, so await returns whether the
                    // lookup succeeded or threw; an interrupt while waiting lands in the catch
                    // below and is logged.
                    CountDownLatch latch = new CountDownLatch(1);
                    TaskRunner.execute(new CurrentApplicationFinder(tracker, latch));
                    latch.await();
                }
            } catch (Exception e) {
                Logger.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            }

            if (tracker.application == null) {
                return;
            }
        }

        synchronized (tracker) {
            // Checking for an existing listener while holding the lock makes repeated or
            // concurrent calls register only one listener.
            if (tracker.lifecycleCallbacks == null) {
                    // An activity already running at registration has missed its start callback,
                    // so its key is added here so that its later stop can still empty the set.
                    Activity currentActivity = ActivityState.getCurrentActivity();
                    if (currentActivity != null) {
                        tracker.activityKeys.add(activityKey(currentActivity));
                    }

                    tracker.lifecycleCallbacks = new ActivityLifecycleListener(tracker, tracker.activityKeys);
                    tracker.application.registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
                    SessionManager.instance.onForeground();
            }
        }
    }

    /**
     * Class name plus identity hash tells apart two instances of the same activity class, giving
     * keys such as "app.MainActivity@12345678".
     */
    public static String activityKey(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

}
