/*
 * Compares JSON trees by content: isSame and isSameValue call each other, matching objects key by
 * key in any order and arrays element by element in order. Other values fall back to
 * Objects.equals.
 */
package app.viewability.library.measurement.core.utils;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonComparer {
    // Whether a and b hold the same keys and values, whatever the key order. Two nulls are the
    // same; null and an object are not.
    public static boolean isSame(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal sizes, plus every key of a being found in b, mean that b has no extra keys.
        if (a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key) || !isSameValue(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    static boolean isSameValue(Object x, Object y) {
        if (x instanceof JSONObject && y instanceof JSONObject) {
            return isSame((JSONObject) x, (JSONObject) y);
        }
        if (x instanceof JSONArray && y instanceof JSONArray) {
            JSONArray ax = (JSONArray) x;
            JSONArray ay = (JSONArray) y;
            if (ax.length() != ay.length()) {
                return false;
            }
            for (int i = 0; i < ax.length(); i++) {
                if (!isSameValue(ax.opt(i), ay.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Values compare with equals, so boxed numbers of different types, such as Integer 1 and
        // Long 1, are not the same.
        return Objects.equals(x, y);
    }
}
