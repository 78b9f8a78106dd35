package com.zalvero.romanticurdunovels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): does the host's part of starting the app as a phone would, under
 * Robolectric (the Application from the manifest, ProcessLifecycleOwner's provider, the launcher
 * activity), and prints what the screen shows. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

    /** Sets up what Android's start does before the launcher opens, and opens it. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * A phone starts the app in a new process, but Robolectric keeps static state between tests:
     * the process lifecycle and AppOpenManager's flag are put back as a new process has them,
     * observed only by what this Application registered. Tests that launch call it again after.
     */
    static void newProcess(Application app) {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        ReflectionHelpers.setField(owner, "mRegistry", registry);
        AppOpenManager.isShowingAd = false;
        List<?> callbacks = app == null ? List.of() : ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof LifecycleObserver) {
                registry.addObserver((LifecycleObserver) callback);
            }
        }
    }

    /** The action-bar title, then each visible view's text or id. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("[" + ((AppCompatActivity) activity)
                .getSupportActionBar().getTitle() + "]\n");
        describe(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            out.append('#').append(view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.print(screen(launch().get()));
    }
}
