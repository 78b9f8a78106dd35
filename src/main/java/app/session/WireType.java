/*
 * Protobuf wire types with their numeric codes, each mapped to the FieldAdapter that encodes
 * fields of that type.
 */
package app.session;

/**
 * Encoding of a protobuf field on the wire.
 */
public enum WireType {

    VARINT(0),

    FIXED64(1),

    LENGTH_DELIMITED(2),

    FIXED32(5);

    /**
     * The code the wire format uses; 3 and 4, the group markers, have no constant here.
     */
    public final int value;

    WireType(int i) {
        this.value = i;
    }

    public final FieldAdapter<?> getAdapter() {
        switch (this) {
            case VARINT:
                return FieldAdapter.VARINT_ADAPTER;
            case FIXED64:
                return FieldAdapter.FIXED64_ADAPTER;
            case LENGTH_DELIMITED:
                return FieldAdapter.LENGTH_DELIMITED_ADAPTER;
            case FIXED32:
                return FieldAdapter.FIXED32_ADAPTER;
            default:
                // Reached only if a constant is added without its own case.
                throw new AssertionError();
        }
    }
}
