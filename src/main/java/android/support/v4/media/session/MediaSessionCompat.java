package android.support.v4.media.session;

import android.app.Activity;

import app.core.CommandDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the app's own statics only; it is not the support library's class.
 */
public class MediaSessionCompat
{

    // The current activity.
    public static Activity currentActivity;
    // Whether an activity is resumed.
    public static boolean activityResumed;
    // The current controller; getController() makes one when there is none.
    public static CommandDelegate controller;

    public static CommandDelegate getController()
    {
        if (controller == null)
        {
            controller = new CommandDelegate();
        }
        return controller;
    }

    public static void putJson(JSONObject json, String key, Object value)
    {
        try
        {
            json.put(key, value);
        }
        catch (JSONException e)
        {
            // Thrown only for a null key or a non-finite number.
            throw new IllegalArgumentException(e);
        }
    }
}
