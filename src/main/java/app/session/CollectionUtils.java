/*
 * Shared comma separator plus a cast from Iterable to Collection that throws ClassCastException
 * when the argument is not a Collection.
 */
package app.session;

import java.util.Collection;

public final class CollectionUtils {

    public static final Separator separator = new Separator(", ");

    public static <T> Collection<T> asCollection(Iterable<T> iterable) {
        return (Collection<T>) iterable;
    }
}
