/*
 * Background task that resets the host TaskState's lastState to null; the host must be a
 * TaskState.
 */
package app.viewability.tasks;

public class ClearLastStateTask extends BaseTask {
    public ClearLastStateTask(TaskHost host) {
        super(host);
    }

    @Override
    public String doInBackground(Void... params) {
        TaskState state = (TaskState)host;
        state.lastState = null;
        return null;
    }
}
