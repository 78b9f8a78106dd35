package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks which activities are started so visibility is cleared only once none remain. Entries are
 * identity hash codes, added on resume and removed on stop.
 */
public class ActivityLifecycleTracker
implements Application.ActivityLifecycleCallbacks
{

    public final CommandDelegate host;
    public final Set<Integer> startedActivities;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedState)
    {
        if (!host.lifecycle.active)
        {
            // The first created activity starts the lifecycle if it is not already active.
            host.lifecycle.begin(true);
        }
        MediaSessionCompat.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        MediaSessionCompat.activityResumed = false;
        host.lifecycle.resumed = false;
        host.lifecycle.changed = true;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        startedActivities.add(activity.hashCode());
        MediaSessionCompat.activityResumed = true;
        MediaSessionCompat.currentActivity = activity;
        TaskScheduler scheduler = host.getComponents().scheduler;
        // This is the activity stored just above, not an earlier one.
        Context current = MediaSessionCompat.currentActivity;
        // Nothing more to do while a tracked activity that is not yet released stays resumed
        if (current == null || !host.lifecycle.resumed || !(current instanceof TrackedActivity) || ((TrackedActivity)current).released)
        {
            MediaSessionCompat.currentActivity = activity;
            PendingTask pending = host.pendingMessage;
            if (pending != null)
            {
                pending.reply(pending.payload).send();
                // Cleared after sending so the same pending message is replied to only once.
                host.pendingMessage = null;
            }
            host.inBackground = false;
            host.lifecycle.resumed = true;
            host.lifecycle.changed = true;
            host.lifecycle.suspended = false;
            // Restarts only when restartOnResume is set and the lifecycle has stopped.
            if (host.restartOnResume && !host.lifecycle.active)
            {
                host.lifecycle.begin(true);
            }
            TaskQueue queue = host.taskQueue;
            PendingTask pendingTask = queue.pending;
            if (pendingTask != null)
            {
                queue.submit(pendingTask);
                // Cleared after submitting so a later resume does not submit the same task again.
                queue.pending = null;
            }
            // Launch only when no scheduler is still running
            if (scheduler == null || scheduler.executor == null || scheduler.executor.isShutdown() || scheduler.executor.isTerminated())
            {
                Dispatcher.launch(activity, MediaSessionCompat.getController().options);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        host.lifecycle.setVisible(true);
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        startedActivities.remove(activity.hashCode());
        // Another started activity keeps the app visible, so only the last stop hides it.
        if (startedActivities.isEmpty())
        {
            host.lifecycle.setVisible(false);
        }
    }
    public ActivityLifecycleTracker(CommandDelegate appctrl)
    {
        super();
        host = appctrl;
        startedActivities = new HashSet<>();
    }
}
