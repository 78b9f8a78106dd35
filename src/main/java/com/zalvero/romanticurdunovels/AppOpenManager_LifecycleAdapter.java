package com.zalvero.romanticurdunovels;

import d.n.d_2;
import d.n.e_2;
import d.n.i;
import d.n.n;

/**
 * Generated adapter to assist with lifecycle methods invocation
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    /**
     * Passes only ON_START to the target and ignores on-any calls and other events.
     */
    @Override
    public void a(i owner,
            e_2.a event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.a.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger already recorded it
                Integer calls = logger.a.get("onStart");
                // Bit 1 marks onStart as already called: a mask of 0 becomes 1, and a second call
                // that sees 1 returns early.
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Without a logger, every ON_START is passed on.
            target.onStart();
        }
    }
}
