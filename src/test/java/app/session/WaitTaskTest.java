/*
 * Tests ElapsedTimer and Waiter.ReadyTask against the paused clock. startWait wraps a target in a
 * future whose isDone counts down a latch before answering, runs the task on a new thread and
 * returns after the first poll, so the clock moves only once the wait is under way. Each case then
 * checks whether the thread ends: when the target completes, after 300 ms of clock, or on
 * interrupt.
 */
package app.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Robolectric's paused SystemClock moves only when advanced, so the waits run on their own thread
 * while the test moves the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitTaskTest {

    @Test
    public void timerExpiresOnlyAfterItsDuration() {
        ElapsedTimer timer = new ElapsedTimer(1000);
        ElapsedTimer hour = new ElapsedTimer();
        assertFalse(hour.isExpired());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(hour.isExpired());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        // isExpired turns true only past the duration: at 1000 ms the 1000 ms timer is still live,
        // and at 1001 ms it has expired.
        assertFalse(timer.isExpired());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(timer.isExpired());
    }

    @Test
    public void waitEndsWhenTargetIsDoneOrAfterTimeout() throws Exception {
        CompletableFuture<Void> target = new CompletableFuture<>();
        Thread done = startWait(target);
        done.join(100);
        // join(100) waits in real time only; the thread stays alive because the target is not done
        // and the clock has not moved.
        assertTrue(done.isAlive());
        target.complete(null);
        done.join(5000);
        assertFalse(done.isAlive());

        Thread timeout = startWait(new CompletableFuture<Void>());
        ShadowSystemClock.advanceBy(Duration.ofMillis(299));
        timeout.join(100);
        // 299 ms of clock keep the wait going; the next millisecond ends it.
        assertTrue(timeout.isAlive());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        timeout.join(5000);
        assertFalse(timeout.isAlive());

        // An interruption ends the wait before the target is done.
        Thread interrupted = startWait(new CompletableFuture<Void>());
        interrupted.interrupt();
        interrupted.join(5000);
        assertFalse(interrupted.isAlive());
    }

    /**
     * Returns once the wait has taken its deadline and polls the target.
     */
    private static Thread startWait(CompletableFuture<Void> status) throws InterruptedException {
        CountDownLatch polled = new CountDownLatch(1);
        Thread thread = new Thread(new Waiter.ReadyTask(new Waiter(new CompletableFuture<Void>() {
            @Override
            public boolean isDone() {
                polled.countDown();
                return status.isDone();
            }
        })));
        thread.start();
        polled.await();
        return thread;
    }
}
