/*
 * Runs viewability tasks through a TaskQueue with a shared TaskState, against three ads registered
 * in a ViewabilityManager whose views record every hierarchy handed to them. An enqueued task
 * becomes current at once when the queue is idle, later ones wait in pending, and drain lets each
 * task's executor work and main-looper work run in turn. The tests check which ads get an update
 * and which AdState they end in, that a repeat of the last content is skipped until
 * ClearLastStateTask runs, and that updates older than an ad are dropped.
 */
package app.viewability.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.viewability.library.measurement.core.ads.AdEntry;
import app.viewability.library.measurement.core.manager.ViewabilityManager;
import app.viewability.library.measurement.core.views.AdView;
import app.viewability.library.measurement.core.views.AdView.AdState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTasksTest {
    /**
     * Records the hierarchy instead of applying it, so tests can compare the strings each ad
     * received, in order.
     */
    public static class RecordingView extends AdView {
        public final List<String> handed = new ArrayList<>();

        public RecordingView(String viewId, long timestamp) {
            super(viewId, timestamp);
        }

        @Override
        public void setNativeViewHierarchy(String hierarchy) {
            handed.add(hierarchy);
        }
    }

    TaskQueue queue;
    TaskState state;
    RecordingView a, b, c;

    @Before
    public void setUp() {
        ViewabilityManager manager = new ViewabilityManager();
        a = add(manager, "a");
        b = add(manager, "b");
        c = add(manager, "c");
        queue = new TaskQueue();
        state = new TaskState(queue);
    }

    static RecordingView add(ViewabilityManager manager, String id) {
        // Every ad gets timestamp 100, the value that updatesOlderThanTheAdAreIgnored sends 99
        // against.
        RecordingView v = new RecordingView("view-" + id, 100);
        manager.getAdEntries().add(new AdEntry(id, v));
        return v;
    }

    static HashSet<String> ids(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    // Runs each queued task's background part, then its main-thread part, until the queue is idle.
    void drain() throws Exception {
        // At most 20 rounds, so a task that never finishes fails the null check instead of hanging
        // the test.
        for (int i = 0; i < 20 && queue.current != null; i++) {
            queue.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, queue.current);
    }

    @Test
    public void showThenHideRunInOrderOnTheNamedAdsOnly() throws Exception {
        JSONObject shown = new JSONObject("{\"views\":[1,2]}");
        JSONObject hidden = new JSONObject("{\"views\":[]}");
        HashSet<String> showIds = ids("a", "b");
        ShowViewsTask show = new ShowViewsTask(state, showIds, shown, 100);
        // Clearing the caller's set after construction does not change the result, so the task
        // does not read that set later.
        showIds.clear();
        queue.enqueue(show);
        queue.enqueue(new HideViewsTask(state, ids("a"), hidden, 100));
        assertSame(show, queue.current);
        assertEquals(1, queue.pending.size());

        drain();
        // a got the show, then the hide, and ends not visible; b got only the show; c, never
        // named, got nothing.
        assertEquals(Arrays.asList(shown.toString(), hidden.toString()), a.handed);
        assertEquals(AdState.AD_STATE_NOTVISIBLE, a.state);
        assertEquals(Arrays.asList(shown.toString()), b.handed);
        assertEquals(AdState.AD_STATE_VISIBLE, b.state);
        assertTrue(c.handed.isEmpty());
        assertEquals(AdState.AD_STATE_IDLE, c.state);
    }

    @Test
    public void repeatedUpdatesAreSkippedUntilStateIsCleared() throws Exception {
        JSONObject first = new JSONObject("{\"x\":1,\"in\":{\"p\":[1,{\"q\":null}],\"r\":\"s\"}}");
        // the same content in another key order
        JSONObject same = new JSONObject("{\"in\":{\"r\":\"s\",\"p\":[1,{\"q\":null}]},\"x\":1}");
        // other differs from first only in the nested q, 2 instead of null, so the comparison
        // reaches into nested arrays and objects.
        JSONObject other = new JSONObject("{\"x\":1,\"in\":{\"p\":[1,{\"q\":2}],\"r\":\"s\"}}");
        queue.enqueue(new ShowViewsTask(state, ids("a"), first, 100));
        queue.enqueue(new ShowViewsTask(state, ids("a"), same, 100));
        queue.enqueue(new ShowViewsTask(state, ids("a"), other, 100));
        queue.enqueue(new ClearLastStateTask(state));
        queue.enqueue(new ShowViewsTask(state, ids("a"), other, 100));
        queue.enqueue(new HideViewsTask(state, ids("a"), first, 100));
        queue.enqueue(new HideViewsTask(state, ids("a"), other, 100));
        drain();
        // Trace: first is handed, same is skipped as equal to it, other is handed, the clear lets
        // other through again, the hide with first is handed and the last hide adds nothing.
        assertEquals(Arrays.asList(first.toString(), other.toString(), other.toString(),
                first.toString()), a.handed);
        assertEquals(AdState.AD_STATE_NOTVISIBLE, a.state);
    }

    @Test
    public void updatesOlderThanTheAdAreIgnored() throws Exception {
        JSONObject p = new JSONObject("{\"v\":1}");
        queue.enqueue(new ShowViewsTask(state, ids("a"), p, 99));
        queue.enqueue(new HideViewsTask(state, ids("b"), p, 99));
        drain();
        assertTrue(a.handed.isEmpty() && b.handed.isEmpty());
        assertEquals(AdState.AD_STATE_IDLE, a.state);
        assertEquals(AdState.AD_STATE_IDLE, b.state);
    }
}
