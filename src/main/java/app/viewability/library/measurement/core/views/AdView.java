package app.viewability.library.measurement.core.views;

/**
 * The view side of an ad: its visibility state and the last hierarchy handed to it.
 */
public class AdView {
    public enum AdState {
        AD_STATE_IDLE,
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE
    }

    public final String viewId;

    // Updates stamped older than this are ignored.
    public long timestamp;

    public AdState state = AdState.AD_STATE_IDLE;

    public String nativeViewHierarchy;

    public AdView(String viewId, long timestamp) {
        this.viewId = viewId;
        this.timestamp = timestamp;
    }

    public String getViewId() {
        return viewId;
    }

    // Called by name through NativeViewBridge.
    public void setNativeViewHierarchy(String hierarchy) {
        nativeViewHierarchy = hierarchy;
    }
}
