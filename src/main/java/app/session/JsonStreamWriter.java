package app.session;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Writes JSON text to a Writer, keeping a stack of the open arrays and objects.
 */
public final class JsonStreamWriter {

    public final Writer out;
    /**
     * Innermost scope last; empty at the top level.
     */
    public final ArrayList<JsonScope> scopes = new ArrayList<>();

    public JsonStreamWriter(Writer out) {
        this.out = out;
    }

    /**
     * Writes the separator due before the next item of the innermost scope and moves that scope
     * on. Names go through here too: in an object, items alternate name and value, so a value
     * after its name takes ':' and a name after a value takes ','. opensScope is true when the
     * item opens an object or array; the separators are the same either way.
     */
    public final void beforeValue(boolean opensScope) throws IOException {
        if (this.scopes.isEmpty()) {
            return;
        }
        int top = this.scopes.size() - 1;
        switch (this.scopes.get(top)) {
            case EMPTY_ARRAY:
                this.scopes.set(top, JsonScope.NONEMPTY_ARRAY);
                break;
            case NONEMPTY_ARRAY:
                this.out.write(",");
                break;
            case EMPTY_OBJECT:
                this.scopes.set(top, JsonScope.DANGLING_NAME);
                break;
            case DANGLING_NAME:
                this.out.write(":");
                this.scopes.set(top, JsonScope.NONEMPTY_OBJECT);
                break;
            case NONEMPTY_OBJECT:
                this.out.write(",");
                this.scopes.set(top, JsonScope.DANGLING_NAME);
                break;
        }
    }

    public final void writeNull() throws IOException {
        beforeValue(false);
        this.out.write("null");
    }

    /**
     * Writes str in quotes, escaping quotes, backslashes and control characters. Writes no
     * separator.
     */
    public final void writeQuoted(String str) throws IOException {
        this.out.write("\"");
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '"' || c == '\\') {
                this.out.write("\\" + c);
            } else if (c < 0x20) {
                this.out.write(String.format("\\u%04x", (int) c));
            } else {
                this.out.write(c);
            }
        }
        this.out.write("\"");
    }

    /**
     * Pops the innermost scope, which must be emptyScope or nonemptyScope, and writes closeText.
     */
    public final void closeScope(JsonScope emptyScope, JsonScope nonemptyScope, String closeText) throws IOException {
        JsonScope scope = this.scopes.remove(this.scopes.size() - 1);
        if (scope != emptyScope && scope != nonemptyScope) {
            throw new IllegalStateException("Nesting problem: " + scope);
        }
        this.out.write(closeText);
    }

    public final void writeNumber(Number number) throws IOException {
        if (number == null) {
            writeNull();
            return;
        }
        beforeValue(false);
        this.out.write(number.toString());
    }

    public final void writeText(String str) throws IOException {
        if (str == null) {
            writeNull();
            return;
        }
        beforeValue(false);
        writeQuoted(str);
    }

    /**
     * Writes null, a string, number, boolean, map (keys as strings), collection or JsonWritable;
     * any other type throws IllegalArgumentException.
     */
    public final void writeValue(Object obj) throws IOException {
        if (obj == null) {
            writeNull();
        } else if (obj instanceof String) {
            writeText((String) obj);
        } else if (obj instanceof Number) {
            writeNumber((Number) obj);
        } else if (obj instanceof Boolean) {
            beforeValue(false);
            this.out.write(obj.toString());
        } else if (obj instanceof Map) {
            beforeValue(true);
            this.scopes.add(JsonScope.EMPTY_OBJECT);
            this.out.write("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                writeText(String.valueOf(entry.getKey()));
                writeValue(entry.getValue());
            }
            closeScope(JsonScope.EMPTY_OBJECT, JsonScope.NONEMPTY_OBJECT, "}");
        } else if (obj instanceof Collection) {
            beforeValue(true);
            this.scopes.add(JsonScope.EMPTY_ARRAY);
            this.out.write("[");
            for (Object item : (Collection<?>) obj) {
                writeValue(item);
            }
            closeScope(JsonScope.EMPTY_ARRAY, JsonScope.NONEMPTY_ARRAY, "]");
        } else if (obj instanceof JsonWritable) {
            beforeValue(true);
            ((JsonWritable) obj).writeTo(this.out);
        } else {
            throw new IllegalArgumentException("Cannot write " + obj.getClass().getName() + " as JSON");
        }
    }
}
