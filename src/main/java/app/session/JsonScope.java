package app.session;

/**
 * Where a JsonStreamWriter is inside an array or object, which decides the separator before the
 * next item.
 */
public enum JsonScope {

    EMPTY_ARRAY,

    NONEMPTY_ARRAY,

    EMPTY_OBJECT,

    /**
     * In an object, after a name that still awaits its value.
     */
    DANGLING_NAME,

    NONEMPTY_OBJECT
}
