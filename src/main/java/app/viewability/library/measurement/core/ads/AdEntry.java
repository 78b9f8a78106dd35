package app.viewability.library.measurement.core.ads;

import app.viewability.library.measurement.core.views.AdView2;

/**
 * A registered ad: its id and its view.
 */
public class AdEntry {
    public final String  adId;
    public final AdView2 view;

    public AdEntry(String adId, AdView2 view) {
        this.adId = adId;
        this.view = view;
    }
}
