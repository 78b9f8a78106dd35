package app.viewability.library.measurement.core.manager;

import app.viewability.library.measurement.core.ads.AdEntry;

import java.util.ArrayList;

/**
 * Holds the registered ads. The tasks reach the last manager created through instance.
 */
public class ViewabilityManager {
    public static ViewabilityManager instance;

    public final ArrayList<AdEntry> adEntries = new ArrayList<>();

    public ViewabilityManager() {
        instance = this;
    }

    public ArrayList<AdEntry> getAdEntries() {
        return adEntries;
    }
}
