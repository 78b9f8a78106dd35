/*
 * Pairs reply data with its callback; send hands the whole Result, not only the data, to that
 * callback.
 */
package app.core;

import org.json.JSONObject;

/**
 * A reply to a PendingTask.
 */
public class Result
{

    public final ResultCallback callback;
    public final JSONObject data;

    public Result(ResultCallback callback, JSONObject data)
    {
        this.callback = callback;
        this.data = data;
    }

    public void send()
    {
        callback.onResult(this);
    }
}
