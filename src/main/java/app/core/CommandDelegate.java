package app.core;

import org.json.JSONObject;

/**
 * The controller kept in step with the app's activities by ActivityLifecycleTracker.
 */
public class CommandDelegate
{

    public static class Lifecycle
    {
        public boolean active;
        public boolean resumed;
        public boolean changed;
        public boolean suspended;
        public boolean visible;

        // Starts the lifecycle, visible or not.
        public void begin(boolean visible)
        {
            active = true;
            this.visible = visible;
        }

        public void setVisible(boolean visible)
        {
            this.visible = visible;
        }
    }

    public static class Components
    {
        // Null until Dispatcher.launch starts one.
        public TaskScheduler scheduler;
    }

    public final Lifecycle lifecycle = new Lifecycle();
    public final Components components = new Components();
    public final TaskQueue taskQueue = new TaskQueue();
    // Replied to with its own payload when an activity next resumes.
    public PendingTask pendingMessage;
    public boolean inBackground;
    public boolean restartOnResume;
    // Whether ConditionalLoader waits at most its timeout rather than without limit.
    public boolean timed;
    public JSONObject options;

    public Components getComponents()
    {
        return components;
    }
}
