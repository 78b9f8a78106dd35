package app.session;

/**
 * Writes protobuf wire values into a ByteQueue.
 */
public final class ProtoOutput {

    public final ByteQueue queue;

    public ProtoOutput(ByteQueue queue) {
        this.queue = queue;
    }

    /**
     * Seven bits a byte, low bits first; a negative value takes ten bytes.
     */
    public final void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            this.queue.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.queue.writeByte((int) value);
    }

    /**
     * Writes the low byteCount bytes of value, least significant first.
     */
    public final void writeLittleEndian(long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            this.queue.writeByte((int) (value >>> (8 * i)));
        }
    }

    public final void writeBytes(byte[] bytes) {
        for (byte b : bytes) {
            this.queue.writeByte(b);
        }
    }
}
