package app;

import android.util.Log;

public final class Logger {

    /**
     * The level is an android.util.Log priority (2 VERBOSE up to 7 ASSERT).
     */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
