package app.session;

/**
 * A source a Converter reads a value from.
 */
public interface ValueReader {
}
