package app.session;

/**
 * Encoding of a protobuf field on the wire.
 */
public enum WireType {

    VARINT(0),

    FIXED64(1),

    LENGTH_DELIMITED(2),

    FIXED32(5);

    public final int value;

    WireType(int i) {
        this.value = i;
    }

    /**
     * Switches on declaration order, not wire value: FIXED32 is ordinal 3 but wire value 5.
     */
    public final FieldAdapter<?> getAdapter() {
        switch (this.ordinal()) {
            case 0:
                return FieldAdapter.VARINT_ADAPTER;
            case 1:
                return FieldAdapter.FIXED64_ADAPTER;
            case 2:
                return FieldAdapter.LENGTH_DELIMITED_ADAPTER;
            case 3:
                return FieldAdapter.FIXED32_ADAPTER;
            default:
                // Reached only if a constant is added without a case here.
                throw new AssertionError();
        }
    }
}
