/*
 * Keeps a set of keys for activities that have started but not yet stopped, and uses it to tell
 * when the app enters or leaves the foreground. The first start into an empty set tells the
 * session manager the app is in the foreground. A stop that empties the set runs the session end
 * action, but only if ending is allowed and the action is marked pending. Each start also records
 * the started activity as the foreground one.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final HashSet<String> activityKeys;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.activityKeys.add(ActivityTracker.activityKey(activity));
        // Size one right after adding means the set was empty before, so only the first visible
        // activity signals the foreground; with one activity already tracked, a second start gives
        // size two and nothing is signalled.
        if (this.activityKeys.size() == 1) {
            SessionManager.instance.onForeground();
        }

        // Held weakly, so remembering the foreground activity does not keep it in memory after it
        // is destroyed.
        ActivityState.foregroundActivity.reference = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.activityKeys.remove(ActivityTracker.activityKey(activity));
        // Reached only when the last tracked activity stops; if the end action's pending flag is
        // clear, this stop does nothing.
        if (this.activityKeys.size() <= 0) {
            SessionManager manager = SessionManager.instance;
            if (manager.isAllowed("endSession")) {
                PendingAction endAction = manager.endAction;
                if (endAction.pending.get()) {
                    endAction.action.run();
                }
            }
        }

    }

    public ActivityLifecycleListener(ActivityTracker tracker, HashSet<String> keys) {
        // The tracker argument is not kept; the key set is the same instance ActivityTracker owns
        // and may already hold an entry.
        this.activityKeys = keys;
    }
}
