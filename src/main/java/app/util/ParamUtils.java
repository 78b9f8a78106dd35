/*
 * Flattens device, app and user info into a new HashMap on each call, under fixed param names;
 * only the user map can be widened with extras.
 */
package app.util;

import app.session.AppInfo;
import app.session.DeviceInfo;
import app.session.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns request info into param maps.
 */
public final class ParamUtils {

    /**
     * A null deviceInfo fails with a NullPointerException on the first field read.
     */
    public static Map<String, Object> deviceInfoToMap(DeviceInfo deviceInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("model", deviceInfo.model);
        map.put("os_version", deviceInfo.osVersion);
        return map;
    }

    public static Map<String, Object> appInfoToMap(AppInfo appInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("package", appInfo.packageName);
        map.put("version", appInfo.version);
        return map;
    }

    /**
     * extras, when not null, are added to the user's own entries.
     */
    public static Map<String, Object> userInfoToMap(UserInfo userInfo, Map<String, Object> extras) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userInfo.id);
        if (extras != null) {
            // putAll runs after the id is set, so an extras entry named "id" replaces the user's
            // id.
            map.putAll(extras);
        }
        return map;
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
