/*
 * Rethrows any throwable unchecked: errors and runtime exceptions as they are, and checked ones
 * wrapped in a RuntimeException.
 */
package app.session;

public final class Exceptions {

    /**
     * Never returns normally; the return type lets callers write throw propagate(e).
     */
    public static RuntimeException propagate(Throwable throwable) {
        if (Error.class.isInstance(throwable)) {
            throw Error.class.cast(throwable);
        } else if (RuntimeException.class.isInstance(throwable)) {
            throw RuntimeException.class.cast(throwable);
        } else {
            throw new RuntimeException(throwable);
        }
    }
}
