/*
 * Marks ads hidden as a queued background step. doInBackground turns the payload into a string on
 * the executor thread, then finishTask, run from onPostExecute, updates each matching ad and
 * starts the next task in the shared TaskQueue. Unlike ShowViewsTask, it never reads or changes
 * the host's lastState.
 */
package app.viewability.tasks;

import app.viewability.library.measurement.core.ads.AdEntry;
import app.viewability.library.measurement.core.manager.NativeViewBridge;
import app.viewability.library.measurement.core.manager.ViewabilityManager;
import app.viewability.library.measurement.core.views.AdView;

import java.util.HashSet;

import org.json.JSONObject;

public class HideViewsTask extends ViewabilityTask {
    public HideViewsTask(TaskHost host, HashSet<String> ids, JSONObject payload,
            long timestamp) {
        super(host, ids, payload, timestamp);
    }

    // Marks the matching ads as not visible and pushes the hierarchy to them.
    @Override
    public void finishTask(String result) {
        ViewabilityManager manager = ViewabilityManager.instance;
        if (manager != null) {
            for (AdEntry ad : manager.getAdEntries()) {
                if (ids.contains(ad.adId)) {
                    // An ad is changed only if this task is not older than its view's timestamp; a
                    // task stamped 150 against a view stamped 200 is skipped.
                    if (timestamp >= ad.view.timestamp) {
                        // Ads that are already not visible get no repeated hierarchy push.
                        if (ad.view.state != AdView.AdState.AD_STATE_NOTVISIBLE) {
                            ad.view.state = AdView.AdState.AD_STATE_NOTVISIBLE;
                            NativeViewBridge.instance.callMethod(ad.view.getViewId(),
                                    "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }

        // finishTask is overridden without calling super, so the queue has to be advanced here or
        // every later task would wait forever.
        if (callback != null) {
            TaskQueue queue = (TaskQueue) callback;
            queue.current = null;
            queue.runNext();
        }
    }

    @Override
    public String doInBackground(Void... params) {
        return payload.toString();
    }

    @Override
    public void onPostExecute(String result) {
        finishTask(result);
    }
}
