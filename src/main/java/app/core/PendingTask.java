package app.core;

import org.json.JSONObject;

/**
 * A message waiting for its reply, which goes to callback.
 */
public class PendingTask
{

    public final JSONObject payload;
    public final ResultCallback callback;

    public PendingTask(JSONObject payload, ResultCallback callback)
    {
        this.payload = payload;
        this.callback = callback;
    }

    // Makes the reply; nothing is delivered until it is sent.
    public Result reply(JSONObject data)
    {
        return new Result(callback, data);
    }
}
