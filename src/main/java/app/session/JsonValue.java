package app.session;

import java.io.IOException;
import java.io.Writer;

/**
 * Wraps a value so that it is written as its JSON text, not as a JSON string.
 */
public final class JsonValue implements JsonWritable {

    public final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    @Override
    public final void writeTo(Writer writer) throws IOException {
        writer.write(JsonBuilder.toJson(this.value));
    }
}
