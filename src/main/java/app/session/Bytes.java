package app.session;

/**
 * An immutable string of bytes.
 */
public final class Bytes {

    /**
     * The empty array shared by every empty value.
     */
    public static final byte[] SHARED = new byte[0];
    public static final Bytes EMPTY = new Bytes(SHARED);

    /**
     * Not copied, so neither the caller nor a reader may change it.
     */
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
