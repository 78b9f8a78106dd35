/*
 * Holds an app's package name and version, which ParamUtils.appInfoToMap turns into params.
 */
package app.session;

public final class AppInfo {

    public final String packageName;
    public final String version;

    public AppInfo(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }
}
