package app.core;

import android.app.Activity;
import android.support.v4.media.session.MediaSessionCompat;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class Dispatcher
{

    // Starts the current controller's scheduler on a new single-thread executor.
    public static void launch(Activity activity, JSONObject options)
    {
        MediaSessionCompat.getController().getComponents().scheduler = new TaskScheduler(Executors.newSingleThreadExecutor());
    }

    /**
     * Waits for the current controller to come to the foreground: the returned Result is the
     * reply the tracker sends on the next resume. Waits at most timeout ms, or without limit for
     * -1, and returns null if no reply came in time.
     */
    public static Result fetch(long timeout)
    throws InterruptedException
    {
        Result[] results = new Result[1];
        CountDownLatch done = new CountDownLatch(1);
        MediaSessionCompat.getController().pendingMessage = new PendingTask(new JSONObject(), new ResultLatchHandler(null, results, done));
        if (timeout == -1L)
        {
            done.await();
        }
        else
        {
            done.await(timeout, TimeUnit.MILLISECONDS);
        }
        return results[0];
    }
}
