package app.core;

import android.app.Activity;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

public final class Toaster
{

    // Shows the toast over the current activity, on its UI thread, since callers such as a media
    // scan callback run on other threads.
    public static void show(String text, int duration)
    {
        Activity activity = MediaSessionCompat.currentActivity;
        activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }
}
