package app.session;

import java.io.IOException;
import java.io.Writer;

/**
 * Something that writes itself as JSON text.
 */
public interface JsonWritable {

    void writeTo(Writer writer) throws IOException;
}
