/*
 * Runs queued BaseTasks strictly one after another on a single-thread executor; current stays
 * non-null while a task is in flight.
 */
package app.viewability.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements BaseTask.TaskCallback {
    public final ArrayDeque<BaseTask> pending = new ArrayDeque<>();
    public BaseTask current = null;

    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor      executor  = new ThreadPoolExecutor(1, 1, 1,
            TimeUnit.SECONDS, workQueue);

    public final void runNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOnExecutor(executor);
        }
    }

    public void enqueue(BaseTask task) {
        task.callback = this;
        pending.add(task);

        // A busy queue only appends; the running task's finishTask clears current and calls
        // runNext, which picks this task up.
        if (current == null) {
            runNext();
        }
    }
}
