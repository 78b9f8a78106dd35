/*
 * Checks that ActivityTracker and SessionManager, singletons reached through static instance
 * fields, open a session when tracking starts, keep it while activities run, end it when the last
 * tracked activity stops while the end action is pending, and open a new one for the next
 * activity. resetStatics puts their fields back before each test, because the singletons keep them
 * from one test to the next. Tests drive activities with ActivityController and read the tracker's
 * activityKeys, ActivityState's foreground reference, and the manager's session id and pending end
 * action.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    private final ActivityTracker tracker = ActivityTracker.instance;
    private final SessionManager manager = SessionManager.instance;
    private Application app;

    @Before
    public void resetStatics() {
        app = RuntimeEnvironment.getApplication();
        // Both set to null make the next startTracking a first call; with callbacks left over it
        // would register nothing, as the second call in registrationAndStopBranches shows.
        tracker.application = null;
        tracker.lifecycleCallbacks = null;
        tracker.activityKeys.clear();
        // Without this, an activity kept from an earlier test would be seeded into activityKeys at
        // registration.
        ActivityState.foregroundActivity.reference = null;
        manager.sessionId = null;
        manager.endAction.pending.set(false);
    }

    @Test
    public void tracksForegroundSessionsAcrossActivities() {
        ActivityTracker.startTracking(app);
        assertSame(app, tracker.application);
        String first = manager.sessionId;
        assertNotNull(first);

        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        assertSame(a.get(), ActivityState.getCurrentActivity());
        assertEquals(first, manager.sessionId);
        assertTrue(manager.endAction.pending.get());

        // The last activity stops: the end action runs, ends the session and disarms itself.
        a.pause().stop();
        assertNull(manager.sessionId);
        assertFalse(manager.endAction.pending.get());

        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(manager.sessionId);
        assertNotEquals(first, manager.sessionId);
        assertTrue(manager.endAction.pending.get());
        assertSame(b.get(), ActivityState.getCurrentActivity());
    }

    @Test
    public void registrationAndStopBranches() {
        // A current activity at registration is seeded, so its stop ends the session.
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        // a was set up while no callbacks were registered, so the reference is set by hand to make
        // it the current activity that startTracking seeds.
        ActivityState.foregroundActivity.reference = new WeakReference<>(a.get());
        ActivityTracker.startTracking(app);
        assertTrue(tracker.activityKeys.contains(ActivityTracker.activityKey(a.get())));
        Application.ActivityLifecycleCallbacks callbacks = tracker.lifecycleCallbacks;

        // A stop without a start leaves the started activity counted.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        // other was never started, so its key is not in activityKeys and the single seeded key
        // stays.
        callbacks.onActivityStopped(other);
        assertEquals(1, tracker.activityKeys.size());
        assertNotNull(manager.sessionId);

        a.pause().stop();
        assertNull(manager.sessionId);

        // A second call registers nothing: no new listener and no foreground report.
        ActivityTracker.startTracking(app);
        assertSame(callbacks, tracker.lifecycleCallbacks);
        assertNull(manager.sessionId);

        // With the end action not pending, the last stop leaves the session running.
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).setup();
        String session = manager.sessionId;
        // Setting up b already armed the end action, so it is cleared after setup, not before.
        manager.endAction.pending.set(false);
        b.pause().stop();
        assertEquals(session, manager.sessionId);
    }

    @Test
    public void findsApplicationWhenContextHasNone() {
        // getApplicationContext gives a wrapper around null, not an Application, while this
        // wrapper's own base is still app.
        Context context = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return new ContextWrapper(null);
            }
        };
        ActivityTracker.startTracking(context);
        assertSame(app, tracker.application);
        assertNotNull(tracker.lifecycleCallbacks);
    }
}
