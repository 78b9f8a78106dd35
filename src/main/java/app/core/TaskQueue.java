package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the task waiting for the next resume and the tasks submitted so far, in order.
 */
public class TaskQueue
{

    public PendingTask pending;
    public final List<PendingTask> submitted = new ArrayList<>();

    public void submit(PendingTask task)
    {
        submitted.add(task);
    }
}
