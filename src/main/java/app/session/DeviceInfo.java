/*
 * Holds a device model and OS version, which ParamUtils.deviceInfoToMap turns into params.
 */
package app.session;

public final class DeviceInfo {

    public final String model;
    public final String osVersion;

    public DeviceInfo(String model, String osVersion) {
        this.model = model;
        this.osVersion = osVersion;
    }
}
