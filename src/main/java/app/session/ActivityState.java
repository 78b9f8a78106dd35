/*
 * Static holders for activity references that session code reads from anywhere. getCurrentActivity
 * prefers the weakly held foreground activity and otherwise falls back to the first element of the
 * synchronized activity set.
 */
package app.session;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

public final class ActivityState {

    public static final WeakHolder<Activity> foregroundActivity = new WeakHolder<>();
    public static final Set<Activity> activities = Collections.synchronizedSet(new ElementSet<>());
    public static final WeakHolder<Activity> lastActivity = new WeakHolder<>();
    public static Application application;
    public static int activityCount;

    @Nullable
    public static Activity getCurrentActivity() {
        Activity current = foregroundActivity.get();
        if (current != null) {
            return current;
        }
        // Iterating a synchronized set needs a lock on the set itself; the loop returns its first
        // element, or null when the set is empty.
        synchronized (activities) {
            for (Activity activity : activities) {
                return activity;
            }
            return null;
        }
    }

    public static synchronized void setApplication(Application newApplication) {
        if (application != newApplication) {
            application = newApplication;
        }
    }
}
