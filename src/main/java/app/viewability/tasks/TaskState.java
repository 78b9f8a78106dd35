package app.viewability.tasks;

import org.json.JSONObject;

/**
 * ShowViewsTask and ClearLastStateTask cast their host to this type, so they need a TaskState
 * host.
 */
public class TaskState implements BaseTask.TaskHost {
    public final TaskQueue  queue;

    // The last payload that was passed on, used to skip unchanged updates.
    public JSONObject lastState;

    public TaskState(TaskQueue queue) {
        this.queue = queue;
    }
}
