package app.session;

import java.util.HashSet;

/**
 * The plain set behind ActivityState.activities.
 */
public final class ElementSet<E> extends HashSet<E> {
}
