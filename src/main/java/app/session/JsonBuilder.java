/*
 * Fluent JSON writer that streams into an in-memory string buffer through a JsonStreamWriter and
 * turns I/O failures into unchecked exceptions. Callers chain beginObject, name, the value methods
 * and endObject, while the writer's scope stack tracks nesting. toString or writeTo flushes and
 * hands over the text written so far. toJson serializes a whole object in one call.
 */
package app.session;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class JsonBuilder implements JsonWritable {

    public final StringWriter buffer;
    public final JsonStreamWriter jsonWriter;

    public JsonBuilder() {
        this.buffer = new StringWriter();
        this.jsonWriter = new JsonStreamWriter(this.buffer);
    }

    /**
     * Each call uses a fresh builder, so nothing is shared between calls; a write failure surfaces
     * as a RuntimeException.
     */
    public static String toJson(Object obj) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        try {
            jsonBuilder.jsonWriter.writeValue(obj);
            return jsonBuilder.toString();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder valueLong(long value) {
        try {
            JsonStreamWriter writer = this.jsonWriter;
            // beforeValue runs first so the writer's scope state sees a new value; the number then
            // goes straight to the output as unquoted digits, so -42 is written as -42.
            writer.beforeValue(false);
            writer.out.write(Long.toString(value));
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder name(String name) {
        try {
            JsonStreamWriter writer = this.jsonWriter;
            // A null name is written as JSON null rather than as a quoted string; otherwise the
            // name is quoted the same way a string value is.
            if (name == null) {
                writer.writeNull();
            } else {
                writer.beforeValue(false);
                writer.writeQuoted(name);
            }
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder beginObject() {
        try {
            JsonStreamWriter writer = this.jsonWriter;
            // The new scope is pushed as EMPTY_OBJECT before the brace; endObject closes it
            // whether it is still EMPTY_OBJECT or has become NONEMPTY_OBJECT, and writes the
            // closing brace.
            writer.beforeValue(true);
            writer.scopes.add(JsonScope.EMPTY_OBJECT);
            writer.out.write("{");
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder endObject() {
        try {
            this.jsonWriter.closeScope(JsonScope.EMPTY_OBJECT, JsonScope.NONEMPTY_OBJECT, "}");
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public final void writeTo(Writer writer) {
        try {
            // Flushing first makes sure everything the stream writer holds reaches the
            // StringWriter before its text is copied out.
            this.jsonWriter.out.flush();
            writer.write(this.buffer.toString());
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder valueNumber(Number number) {
        try {
            this.jsonWriter.writeNumber(number);
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    public final JsonBuilder valueString(String value) {
        try {
            this.jsonWriter.writeText(value);
            return this;
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public final String toString() {
        try {
            this.jsonWriter.out.flush();
            return this.buffer.toString();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

}
