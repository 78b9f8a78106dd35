/*
 * Robolectric tests for ActivityLifecycleTracker, registered on the application so that every
 * built activity drives it, and for helpers around the shared controller. Tests stage controller
 * fields, run lifecycle steps and check the lifecycle flags, the MediaSessionCompat statics and
 * the replies gathered by collect. Others cover ConditionalLoader's wait, ResultLatchHandler's
 * store-then-release order and the screenshot reply.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.media.session.MediaSessionCompat;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {
    private CommandDelegate host;
    private final List<Object> replies = new ArrayList<>();
    /**
     * Every reply delivered through a PendingTask lands in replies, so its size counts how many
     * deliveries happened.
     */
    private final ResultCallback collect = replies::add;

    @Before
    public void setUp() {
        // Reset so each test starts without the controller or current activity left by the one
        // before.
        MediaSessionCompat.controller = null;
        MediaSessionCompat.currentActivity = null;
        host = MediaSessionCompat.getController();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(host));
    }

    @After
    public void tearDown() {
        // Guarded because the scheduler may be null; shutdownNow stops any executor work still
        // running.
        TaskScheduler scheduler = host.getComponents().scheduler;
        if (scheduler != null) {
            scheduler.executor.shutdownNow();
        }
    }

    @Test
    public void trackerKeepsControllerInStep() throws Exception {
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).create();
        // Creating the activity is enough to mark the controller active and record that activity
        // as current.
        assertTrue(host.lifecycle.active);
        assertSame(a.get(), MediaSessionCompat.currentActivity);

        JSONObject payload = new JSONObject().put("id", 7);
        host.pendingMessage = new PendingTask(payload, collect);
        PendingTask task = new PendingTask(new JSONObject(), collect);
        host.taskQueue.pending = task;
        // Stage a message, a queued task and the background flag; the resume step below must
        // settle all three.
        host.inBackground = true;
        a.start().resume();
        assertTrue(host.lifecycle.visible);
        assertTrue(host.lifecycle.resumed);
        assertTrue(MediaSessionCompat.activityResumed);
        assertFalse(host.inBackground);
        // Resume delivered the staged message exactly once, as a Result holding the same payload
        // object, and moved the queued task into submitted.
        assertEquals(1, replies.size());
        assertSame(payload, ((Result) replies.get(0)).data);
        assertNull(host.pendingMessage);
        assertEquals(List.of(task), host.taskQueue.submitted);
        assertNull(host.taskQueue.pending);
        assertFalse(host.getComponents().scheduler.executor.isShutdown());

        // Pause clears only the resumed flags; visibility drops on stop.
        a.pause();
        assertFalse(host.lifecycle.resumed);
        assertFalse(MediaSessionCompat.activityResumed);
        a.stop();
        assertFalse(host.lifecycle.visible);
    }

    @Test
    public void resumeBranches() {
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        TaskScheduler running = host.getComponents().scheduler;
        a.pause();
        // With active forced false, a resume keeps it false and leaves the same scheduler instance
        // in place.
        host.lifecycle.active = false;
        a.resume();
        assertFalse(host.lifecycle.active);
        assertSame(running, host.getComponents().scheduler);

        a.pause();
        // restartOnResume together with a shut-down executor makes resume reactivate the
        // controller with a running scheduler.
        host.restartOnResume = true;
        running.executor.shutdown();
        a.resume();
        assertTrue(host.lifecycle.active);
        assertFalse(host.getComponents().scheduler.executor.isShutdown());

        // A tracked activity resumed while the controller is resumed leaves it as it is, unless released.
        host.pendingMessage = new PendingTask(new JSONObject(), collect);
        Robolectric.buildActivity(TrackedActivity.class).setup();
        assertNotNull(host.pendingMessage);
        // A TrackedActivity marked released before setup does deliver the pending message, giving
        // one reply in total.
        ActivityController<TrackedActivity> released = Robolectric.buildActivity(TrackedActivity.class);
        released.get().released = true;
        released.setup();
        assertNull(host.pendingMessage);
        assertEquals(1, replies.size());
    }

    @Test
    public void onlyTheLastStopHides() {
        // With two visible activities, stopping the first leaves the controller visible; only
        // stopping the second hides it.
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).setup();
        a.pause().stop();
        assertTrue(host.lifecycle.visible);
        b.pause().stop();
        assertFalse(host.lifecycle.visible);
    }

    @Test
    public void loaderPassesTimeoutOnlyWhenTimed() throws Exception {
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            // When timed, the loader returns null within the wait. When untimed, it waits until an
            // activity setup delivers its pending message as a Result.
            host.timed = true;
            assertNull(caller.submit(new ConditionalLoader(host, 1)).get(5, TimeUnit.SECONDS));

            host.timed = false;
            host.pendingMessage = null;
            Future<Object> loaded = caller.submit(new ConditionalLoader(host, 1));
            // Wait for the loader to post its pending message and give it time to start waiting
            // before the setup that releases it.
            while (host.pendingMessage == null) {
                Thread.sleep(5);
            }
            Thread.sleep(50);
            Robolectric.buildActivity(Activity.class).setup();
            assertTrue(loaded.get(5, TimeUnit.SECONDS) instanceof Result);
        } finally {
            caller.shutdownNow();
        }
    }

    @Test
    public void latchHandlerStoresResultBeforeRelease() {
        Result[] results = new Result[1];
        CountDownLatch done = new CountDownLatch(1);
        // A non-Result passed to onResult throws ClassCastException without counting the latch
        // down. A sent Result is stored in results[0] before the latch is released.
        ResultLatchHandler handler = new ResultLatchHandler(new Environment(), results, done);
        try {
            handler.onResult("not a result");
            fail();
        } catch (ClassCastException expected) {
        }
        assertEquals(1, done.getCount());
        Result result = new Result(handler, new JSONObject());
        result.send();
        assertSame(result, results[0]);
        assertEquals(0, done.getCount());
    }

    @Test
    public void screenshotSaveToastsAndRepliesSuccess() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        JSONObject payload = new JSONObject();
        // A completed media scan shows the gallery toast and replies with success=true through the
        // pending task.
        new ScreenshotSaveListener(new ScreenshotContext(), payload, new PendingTask(new JSONObject(), collect))
                .onScanCompleted("/sdcard/shot.png", null);
        assertEquals("Screenshot saved to Gallery!", ShadowToast.getTextOfLatestToast());
        Result reply = (Result) replies.get(0);
        assertTrue(reply.data.getBoolean("success"));
    }
}
