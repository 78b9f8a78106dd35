package app.viewability.library.measurement.core.ads;

import app.viewability.library.measurement.core.views.AdView;

/**
 * A registered ad: its id and its view.
 */
public class AdEntry {
    public final String  adId;
    public final AdView  view;

    public AdEntry(String adId, AdView view) {
        this.adId = adId;
        this.view = view;
    }
}
