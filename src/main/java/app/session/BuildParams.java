package app.session;

/**
 * The device, app and user info requests are built from.
 */
public final class BuildParams {

    public final DeviceInfo deviceInfo;
    public final AppInfo appInfo;
    public final UserInfo userInfo;

    public BuildParams(DeviceInfo deviceInfo, AppInfo appInfo, UserInfo userInfo) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.userInfo = userInfo;
    }
}
