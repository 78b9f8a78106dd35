package app.session;

import android.os.SystemClock;

/**
 * Tracks whether a time limit has passed, measured with elapsed real time.
 */
public final class ElapsedTimer {

    public final long durationMs;
    public long startTimeMs;

    /**
     * Backdates the start by the full hour, so the timer counts as expired after one more
     * millisecond.
     */
    public ElapsedTimer() {
        this.durationMs = 3600000;
        try {
            this.startTimeMs = SystemClock.elapsedRealtime() - this.durationMs;
        } catch (NullPointerException unused) {
            this.startTimeMs = -1;
        }
    }

    public ElapsedTimer(long durationMs) {
        this.durationMs = durationMs;
        this.startTimeMs = SystemClock.elapsedRealtime();
    }

    /**
     * @return whether the time limit has been exceeded or not
     */
    public final boolean isExpired() {
        try {
            // Strictly greater, so at exactly durationMs elapsed the limit is not yet exceeded.
            return SystemClock.elapsedRealtime() - this.startTimeMs > this.durationMs;
        } catch (NullPointerException unused) {
            return true;
        }
    }

}
