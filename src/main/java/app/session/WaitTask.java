package app.session;

import android.os.SystemClock;

/**
 * Usable only as a Waiter.ReadyTask, because run() casts this to that type.
 */
public abstract class WaitTask implements Runnable {
    public final long timeoutMs;

    public WaitTask() {
        // Waits at most 300 ms.
        this.timeoutMs = 300;
    }

    @Override
    public void run() {
        long deadline = SystemClock.elapsedRealtime() + this.timeoutMs;

        // Polls until the target is done, the timeout passes or the thread is interrupted.
        while (!((Waiter.ReadyTask) this).target.status.isDone() && deadline - SystemClock.elapsedRealtime() > 0L) {
            try {
                Thread.sleep(0L);
            } catch (InterruptedException unused) {
                // An interruption ends the wait early, even if the target is not done.
                break;
            }
        }
    }
}
