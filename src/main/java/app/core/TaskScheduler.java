/*
 * Wraps one ExecutorService; Dispatcher.launch builds it over a single-thread executor.
 */
package app.core;

import java.util.concurrent.ExecutorService;

public class TaskScheduler
{

    public final ExecutorService executor;

    public TaskScheduler(ExecutorService executor)
    {
        this.executor = executor;
    }
}
