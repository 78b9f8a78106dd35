/*
 * Sends a visible-state update for a set of ads through the TaskQueue. doInBackground drops
 * payloads equal to the host's lastState. finishTask, called from onPostExecute, marks each
 * matching, not-older ad visible and pushes the hierarchy, then starts the next queued task.
 */
package app.viewability.tasks;

import android.text.TextUtils;

import app.viewability.library.measurement.core.ads.AdEntry;
import app.viewability.library.measurement.core.manager.NativeViewBridge;
import app.viewability.library.measurement.core.manager.ViewabilityManager;
import app.viewability.library.measurement.core.utils.JsonComparer;
import app.viewability.library.measurement.core.views.AdView;

import java.util.HashSet;

import org.json.JSONObject;

public class ShowViewsTask extends ViewabilityTask {
    public ShowViewsTask(TaskHost host, HashSet<String> ids, JSONObject payload,
            long timestamp) {
        super(host, ids, payload, timestamp);
    }

    // Marks the matching ads as visible and pushes the changed hierarchy to them.
    @Override
    public void finishTask(String result) {
        // A null result means the payload matched the last one sent, so no ad is updated; two
        // identical payloads in a row push only once.
        if (!TextUtils.isEmpty(result)) {
            ViewabilityManager manager = ViewabilityManager.instance;
            if (manager != null) {
                for (AdEntry ad : manager.getAdEntries()) {
                    if (ids.contains(ad.adId)) {
                        if (timestamp >= ad.view.timestamp) {
                            // Unlike hiding, this sets the state and pushes the hierarchy even
                            // when the ad is already visible.
                            ad.view.state = AdView.AdState.AD_STATE_VISIBLE;
                            NativeViewBridge.instance.callMethod(ad.view.getViewId(),
                                    "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }

        if (callback != null) {
            TaskQueue queue = (TaskQueue) callback;
            queue.current = null;
            queue.runNext();
        }
    }

    @Override
    public String doInBackground(Void... voids) {
        // returns null when the payload equals the last state sent
        TaskState state = (TaskState)host;
        String    result = null;

        if (!JsonComparer.isSame(payload, state.lastState)) {
            // lastState is stored before the result is delivered, so the next queued task, which
            // starts only after this one finishes, compares against it.
            state.lastState = payload;
            result = payload.toString();
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        finishTask(result);
    }

}
