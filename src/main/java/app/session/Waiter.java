package app.session;

import java.util.concurrent.Future;

/**
 * Work that a ReadyTask waits for.
 */
public final class Waiter {

    public final Future<?> status;

    public Waiter(Future<?> status) {
        this.status = status;
    }

    /**
     * Waits up to WaitTask's timeout for the target's work to be done.
     */
    public static final class ReadyTask extends WaitTask {
        public final Waiter target;

        public ReadyTask(Waiter target) {
            this.target = target;
        }
    }
}
