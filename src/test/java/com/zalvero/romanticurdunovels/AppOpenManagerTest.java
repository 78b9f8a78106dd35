/*
 * Tests AppOpenManager, which MyApplication registers as an activity lifecycle callback and which
 * the process lifecycle drives: it loads an app-open ad, shows it when the app returns to the
 * foreground, and loads another after the ad closes or a load fails. PhoneStart.launch starts the
 * app as a phone would, and endProcess resets the process lifecycle and the static isShowingAd
 * flag after each test. Other tests make a manager directly and call loadAd, onStart, the
 * lifecycle adapter or the load callback, idling the main looper so the ad callbacks run.
 */
package com.zalvero.romanticurdunovels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The app start and the app-open ad on the process lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @After
    public void endProcess() {
        // With null, no observers are added, so a manager from this test hears no later process
        // events.
        PhoneStart.newProcess(null);
    }


    static long logs(String message) {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals(message)).count();
    }

    static AppOpenManager manager(Application app) {
        // Reads the Application's private list of lifecycle callbacks to reach the instance
        // MyApplication made.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("MyApplication created no AppOpenManager");
    }

    @Test
    public void theAdLoadsOnTheFirstForegroundAndShowsOnTheNext() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<? extends Activity> controller = PhoneStart.launch();
        AppOpenManager manager = manager(RuntimeEnvironment.getApplication());
        // On the first foreground no ad is loaded yet, so onStart logs that it cannot show; an ad
        // is held once launch returns.
        assertEquals(1, logs("Can not show ad."));
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Stopping the only activity sends the process to the background; start then brings it
        // back, and the held ad is shown over that activity.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        assertEquals(1, logs("Will show ad."));
        assertSame(controller.get(), manager.currentActivity);
        assertTrue(AppOpenManager.isShowingAd);
        // The person closes it: AppOpenAdListener clears it and loads another.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void theAdapterPassesOnlyOnStartOncePerLogger() {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // Cleared so the counts below include only these adapter calls.
        ShadowLog.clear();
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, logger);
        // The any-event call and the ON_STOP call log nothing.
        assertEquals(0, logs("onStart"));
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        // Two ON_START calls with the same logger run onStart once; a new logger runs it again,
        // and so does a null logger, making 3.
        assertEquals(1, logs("onStart"));
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, null);
        assertEquals(3, logs("onStart"));
    }

    @Test
    public void aFailedLoadRetriesOnAThreadThatEnds() throws Exception {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so that only the retry after the failure can set an ad again.
        manager.appOpenAd = null;
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        manager.loadCallback.onAdFailedToLoad(new LoadAdError("offline"));
        Set<Thread> retry = new HashSet<>(Thread.getAllStackTraces().keySet());
        retry.removeAll(before);
        // The failure starts exactly one new thread; it ends within 20 s, and the idle then lets
        // its load store an ad.
        assertEquals(1, retry.size());
        Thread thread = retry.iterator().next();
        thread.join(20_000);
        assertFalse(thread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void noShowWhileAnAdIsShowing() {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd held = manager.appOpenAd;
        // With the flag set, onStart neither shows nor replaces the held ad.
        AppOpenManager.isShowingAd = true;
        ShadowLog.clear();
        manager.onStart();
        assertEquals(1, logs("Can not show ad."));
        assertEquals(0, logs("Will show ad."));
        assertSame(held, manager.appOpenAd);
        // The flag is static, so it is put back here as well.
        AppOpenManager.isShowingAd = false;
    }
}
