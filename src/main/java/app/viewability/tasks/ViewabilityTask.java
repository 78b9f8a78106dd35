package app.viewability.tasks;

import java.util.HashSet;

import org.json.JSONObject;

// common state for Tasks that operate on the views of a set of ads.
public abstract class ViewabilityTask extends BaseTask {
    public final HashSet<String>  ids;
    public final JSONObject       payload;
    public final long             timestamp;

    public ViewabilityTask(TaskHost host,
                           HashSet<String> ids,
                           JSONObject payload,
                           long timestamp) {
        super(host);
        // The ids are copied, so later changes to the caller's set do not change which ads this
        // task touches.
        this.ids = new HashSet<>(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
