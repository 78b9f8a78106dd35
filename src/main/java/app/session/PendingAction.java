package app.session;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An action with a flag telling whether it is due to run.
 */
public final class PendingAction {

    public final AtomicBoolean pending = new AtomicBoolean();
    public final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}
