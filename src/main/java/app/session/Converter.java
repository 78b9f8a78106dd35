/*
 * Callback that produces a value of type T from a ValueReader.
 */
package app.session;

public interface Converter<T> {

    T apply(ValueReader reader);
}
