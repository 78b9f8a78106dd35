/*
 * Base for protocol-buffer style messages that carry their unrecognized field bytes alongside the
 * parsed fields. The nested builder collects such extra fields by encoding each one with the
 * adapter for its wire type into a byte queue created on first use. buildUnknownFields turns what
 * was written so far into a Bytes value, and the message constructor requires both an adapter and
 * non-null unknown fields.
 */
package app.session;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;

public abstract class Message<M extends Message<M, B>, B extends Message.MessageBuilder<M, B>> implements Serializable {

    public transient int memoizedHashCode = 0;
    public final transient Bytes unknownFields;

    public Message(FieldAdapter<M> adapter, Bytes unknownFields) {
        // Both arguments are required; the adapter is checked for null but not stored.
        if (adapter == null) {
            throw new NullPointerException("adapter == null");
        } else if (unknownFields != null) {
            this.unknownFields = unknownFields;
        } else {
            throw new NullPointerException("unknownFields == null");
        }
    }

    /**
     * Returns the unknown fields of this message, or an empty value if there are none.
     */
    public final Bytes getUnknownFields() {
        Bytes fields = this.unknownFields;
        return fields != null ? fields : Bytes.EMPTY;
    }

    public static abstract class MessageBuilder<T extends Message<T, B>, B extends Message.MessageBuilder<T, B>> {
        public ByteQueue buffer;
        public ProtoOutput output;

        public final MessageBuilder<T, B> addField(int tag, WireType type, Object obj) {
            // The queue and encoder are created on the first added field, so a builder with no
            // extra fields allocates nothing and builds Bytes.EMPTY.
            if (this.output == null) {
                this.buffer = new ByteQueue();
                this.output = new ProtoOutput(this.buffer);
            }
            try {
                ((FieldAdapter) type.getAdapter()).encodeWithTag(this.output, tag, obj);
                return this;
            } catch (IOException e) {
                // An IOException from this encoding is turned into an AssertionError rather than
                // declared to callers.
                throw new AssertionError();
            }
        }

        /**
         * Returns the unknown fields added to this builder so far.
         */
        public final Bytes buildUnknownFields() {
            ByteQueue queue = this.buffer;
            if (queue == null) {
                return Bytes.EMPTY;
            }
            // Reading from a copy leaves the builder's own queue intact, so a later call, or more
            // added fields, still sees everything written so far.
            ByteQueue copy = queue.copy();
            try {
                return new Bytes(copy.readByteArray(copy.size));
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
        }
    }

}
