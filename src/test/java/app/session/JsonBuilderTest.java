package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

    @Test
    public void buildsObjectWithSeparators() {
        JsonBuilder builder = new JsonBuilder().beginObject().name("a").valueLong(1)
                .name("b").valueString("x\"y").endObject();
        assertEquals("{\"a\":1,\"b\":\"x\\\"y\"}", builder.toString());
    }

    @Test
    public void escapesStrings() throws Exception {
        String text = "q\"b\\s/\n\t\u0001é";
        assertEquals("\"q\\\"b\\\\s/\\u000a\\u0009\\u0001é\"", JsonBuilder.toJson(text));
        assertEquals(text, new JSONArray(JsonBuilder.toJson(Collections.singletonList(text))).getString(0));
    }

    @Test
    public void nestsScopes() throws Exception {
        JsonBuilder builder = new JsonBuilder().beginObject().name("o").beginObject().name("x").valueLong(2)
                .endObject().name("e").beginObject().endObject().name("n").valueNumber(1.5).endObject();
        assertEquals("{\"o\":{\"x\":2},\"e\":{},\"n\":1.5}", builder.toString());

        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("k", "v");
        inner.put("nothing", null);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("list", Arrays.asList(inner, Collections.emptyList(), true, 3L, new JsonValue(inner)));
        map.put("json", new JsonValue(inner));
        map.put("empty", Collections.emptyMap());
        JSONObject parsed = new JSONObject(JsonBuilder.toJson(map));
        JSONArray list = parsed.getJSONArray("list");
        assertEquals("v", list.getJSONObject(0).getString("k"));
        assertTrue(list.getJSONObject(0).isNull("nothing"));
        assertEquals(0, list.getJSONArray(1).length());
        assertTrue(list.getBoolean(2));
        assertEquals(3L, list.getLong(3));
        assertEquals("v", list.getJSONObject(4).getString("k"));
        assertEquals("v", parsed.getJSONObject("json").getString("k"));
        assertEquals(0, parsed.getJSONObject("empty").length());
    }

    @Test
    public void rejectsBadNestingAndTypes() {
        try {
            new JsonBuilder().beginObject().name("a").endObject();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            JsonBuilder.toJson(new Object());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
