/*
 * Tests the unknown-field side of Message: a MessageBuilder gathers raw fields by number and wire
 * type and encodes them into a Bytes, which a message stores and returns. TestMessage is the
 * smallest subclass for this, with an adapter that writes nothing. The last test covers the empty
 * cases.
 */
package app.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MessageTest {

    static final class TestMessage extends Message<TestMessage, TestMessage.Builder> {
        static final FieldAdapter<TestMessage> ADAPTER = new FieldAdapter<TestMessage>(WireType.LENGTH_DELIMITED) {
            @Override
            public void encode(ProtoOutput output, TestMessage value) {
            }
        };

        TestMessage(Bytes unknownFields) {
            super(ADAPTER, unknownFields);
        }

        static final class Builder extends Message.MessageBuilder<TestMessage, Builder> {
        }
    }

    /**
     * Narrows each int to a byte, so expected tables can use unsigned values such as 0xff.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void keepsUnknownFields() {
        TestMessage.Builder builder = new TestMessage.Builder();
        builder.addField(1, WireType.VARINT, 150L);
        Bytes fields = builder.buildUnknownFields();
        // The tag 0x08 is field 1 shifted left by three with the varint type 0; 150 splits into
        // 0x96, its low seven bits with the continuation bit set, then 0x01.
        assertArrayEquals(bytes(0x08, 0x96, 0x01), fields.data);
        assertSame(fields, new TestMessage(fields).getUnknownFields());
        // The builder keeps its fields after a build.
        builder.addField(2, WireType.VARINT, 1L);
        assertArrayEquals(bytes(0x08, 0x96, 0x01, 0x10, 0x01), builder.buildUnknownFields().data);
    }

    @Test
    public void encodesEachWireType() {
        TestMessage.Builder builder = new TestMessage.Builder();
        builder.addField(2, WireType.FIXED64, 0x0102030405060708L);
        builder.addField(3, WireType.LENGTH_DELIMITED, new Bytes(bytes('h', 'i')));
        builder.addField(4, WireType.FIXED32, 0x01020304);
        builder.addField(16, WireType.VARINT, -1L);
        // Fixed values go low byte first; field 16's tag is 16 << 3 = 128, which takes two varint
        // bytes 0x80 0x01, and -1 takes ten varint bytes as a 64-bit value.
        assertArrayEquals(bytes(0x11, 8, 7, 6, 5, 4, 3, 2, 1,
                0x1a, 2, 'h', 'i',
                0x25, 4, 3, 2, 1,
                0x80, 0x01, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01),
                builder.buildUnknownFields().data);
    }

    @Test
    public void emptyCases() throws Exception {
        // With no fields added, the builder returns the shared Bytes.EMPTY itself.
        assertSame(Bytes.EMPTY, new TestMessage.Builder().buildUnknownFields());

        // unknownFields is transient, so it is null after deserialization.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ObjectOutputStream(out).writeObject(new TestMessage(new Bytes(bytes(1))));
        Object copy = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertSame(Bytes.EMPTY, ((TestMessage) copy).getUnknownFields());

        ByteQueue queue = new ByteQueue();
        queue.writeByte(1);
        try {
            // One byte is queued, so a read of two throws EOFException.
            queue.readByteArray(2);
            fail();
        } catch (EOFException expected) {
        }
    }
}
