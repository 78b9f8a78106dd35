/*
 * Takes a separator string in its constructor but keeps no state.
 */
package app.session;

public final class Separator {
    public Separator(String str) {
    }
}
