package com.zalvero.romanticurdunovels;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter to assist with lifecycle methods invocation
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    /**
     * Passes only ON_START to the target and ignores on-any calls and other events.
     */
    @Override
    public void callMethods(LifecycleOwner owner,
            Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger already recorded it
                // approveCall records onStart with type 1 and is false once it was recorded.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            // Without a logger, every ON_START is passed on.
            target.onStart();
        }
    }
}
