/*
 * Feeds Exceptions.propagate an Error, an unchecked exception and a checked IOException: the first
 * two reach the catch as the same objects, while the IOException arrives wrapped in a plain
 * RuntimeException whose cause it is.
 */
package app.session;

import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class ExceptionsTest {

    @Test
    public void propagateRethrowsUncheckedAndWrapsChecked() {
        Throwable[] thrown = {new AssertionError("e"), new IllegalStateException("r"), new IOException("c")};
        for (Throwable t : thrown) {
            try {
                throw Exceptions.propagate(t);
            } catch (Throwable caught) {
                if (t instanceof IOException) {
                    assertSame(RuntimeException.class, caught.getClass());
                    assertSame(t, caught.getCause());
                } else {
                    assertSame(t, caught);
                }
            }
        }
    }
}
