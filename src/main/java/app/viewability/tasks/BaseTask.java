package app.viewability.tasks;

import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Void, Void, String> {
    public interface TaskCallback {
    }

    public interface TaskHost {
    }

    public TaskCallback callback;
    public final TaskHost host;

    public BaseTask(TaskHost host) {
        this.host = host;
    }

    @Override
    public void onPostExecute(String result) {
        finishTask(result);
    }

    // override this if you need to do additional stuff with the result after it has been
    // finished. afterwards the queue is told to run the next task.
    public void finishTask(String result) {
        // A task run outside a queue has no callback and ends here. Queued tasks clear current
        // before runNext so that the next pending task can start.
        if (callback != null) {
            TaskQueue queue = (TaskQueue) callback;
            queue.current = null;
            queue.runNext();
        }
    }
}
