/*
 * Checks the parameters TokenRequest builds from a BuildParams and a push token: the path, the
 * info, app and user objects filled from device, app and user data, and push_token. The map is
 * rendered with JsonBuilder and parsed back with org.json so it can be read by key.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TokenRequestTest {

    /**
     * One set of device, app and user values serves both tests; each value shows up under its own
     * JSON key.
     */
    private static final BuildParams PARAMS = new BuildParams(new DeviceInfo("Pixel", "15"),
            new AppInfo("com.example", "1.0"), new UserInfo("u1"));

    @Test
    public void carriesInfoAsJson() throws Exception {
        TokenRequest request = new TokenRequest(PARAMS, "tok");
        assertEquals("api/v1/tokens", request.getPath());
        JSONObject json = new JSONObject(JsonBuilder.toJson(request.getParams()));
        assertEquals("Pixel", json.getJSONObject("info").getString("model"));
        assertEquals("15", json.getJSONObject("info").getString("os_version"));
        assertEquals("com.example", json.getJSONObject("app").getString("package"));
        assertEquals("1.0", json.getJSONObject("app").getString("version"));
        assertEquals("u1", json.getJSONObject("user").getString("id"));
        assertEquals("tok", json.getString("push_token"));
    }

    @Test
    public void omitsEmptyPushToken() {
        Map<String, Object> params = new TokenRequest(PARAMS, "").getParams();
        assertFalse(params.containsKey("push_token"));
        assertTrue(params.containsKey("info") && params.containsKey("app") && params.containsKey("user"));
        // Both an empty string and null leave out push_token, while info, app and user stay in the
        // map.
        assertFalse(new TokenRequest(PARAMS, null).getParams().containsKey("push_token"));
    }
}
