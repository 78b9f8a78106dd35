package app.viewability.library.measurement.core.manager;

import app.viewability.library.measurement.core.ads.AdEntry;
import app.viewability.library.measurement.core.views.AdView;

/**
 * Delivers a call, named by its method, to the registered ad view of a given id.
 */
public class NativeViewBridge {
    public static final NativeViewBridge instance = new NativeViewBridge();

    // Calls the public AdView method of that name taking one String on each registered view
    // with viewId. Views that are not registered receive nothing.
    public void callMethod(String viewId, String method, String arg) {
        ViewabilityManager manager = ViewabilityManager.instance;
        if (manager == null) {
            return;
        }
        for (AdEntry ad : manager.getAdEntries()) {
            if (ad.view.getViewId().equals(viewId)) {
                try {
                    AdView.class.getMethod(method, String.class).invoke(ad.view, arg);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("calling " + method, e);
                }
            }
        }
    }
}
