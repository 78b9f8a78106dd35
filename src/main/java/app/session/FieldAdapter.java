/*
 * Encodes protobuf fields: each shared adapter pairs a wire type with the way its value goes into
 * a ProtoOutput, and encodeWithTag writes the field key before it calls encode. Varints go out as
 * seven-bit groups, the fixed types as eight or four little-endian bytes, and byte strings as a
 * varint length followed by the raw bytes.
 */
package app.session;

import java.io.IOException;

/**
 * Encodes values of type T as protobuf fields of one wire type.
 */
public abstract class FieldAdapter<T> {

    public static final FieldAdapter<Long> VARINT_ADAPTER = new FieldAdapter<Long>(WireType.VARINT) {
        @Override
        public void encode(ProtoOutput output, Long value) {
            output.writeVarint(value);
        }
    };

    public static final FieldAdapter<Long> FIXED64_ADAPTER = new FieldAdapter<Long>(WireType.FIXED64) {
        @Override
        public void encode(ProtoOutput output, Long value) {
            output.writeLittleEndian(value, 8);
        }
    };

    public static final FieldAdapter<Bytes> LENGTH_DELIMITED_ADAPTER = new FieldAdapter<Bytes>(WireType.LENGTH_DELIMITED) {
        @Override
        public void encode(ProtoOutput output, Bytes value) {
            // An empty value writes only the length byte 0.
            output.writeVarint(value.data.length);
            output.writeBytes(value.data);
        }
    };

    public static final FieldAdapter<Integer> FIXED32_ADAPTER = new FieldAdapter<Integer>(WireType.FIXED32) {
        @Override
        public void encode(ProtoOutput output, Integer value) {
            output.writeLittleEndian(value, 4);
        }
    };

    public final WireType wireType;

    public FieldAdapter(WireType wireType) {
        this.wireType = wireType;
    }

    /**
     * Writes the key (field number tag shifted left by 3, or'd with the wire type) and then
     * the value.
     */
    public final void encodeWithTag(ProtoOutput output, int tag, T value) throws IOException {
        // Tag 3 becomes 24 before the or, so the wire type must fit in the low three bits.
        output.writeVarint((tag << 3) | this.wireType.value);
        encode(output, value);
    }

    public abstract void encode(ProtoOutput output, T value) throws IOException;
}
