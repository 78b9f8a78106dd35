package app.session;

import java.io.EOFException;
import java.util.Arrays;

/**
 * Bytes in memory, written at the end and read from the front.
 */
public final class ByteQueue {

    public byte[] data = new byte[16];
    /**
     * Index in data of the first unread byte.
     */
    public int start;
    /**
     * Number of unread bytes.
     */
    public int size;

    public final void writeByte(int b) {
        if (this.start + this.size == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        this.data[this.start + this.size] = (byte) b;
        this.size++;
    }

    /**
     * Returns a queue with the same unread bytes; reading either leaves the other as it was.
     */
    public final ByteQueue copy() {
        ByteQueue queue = new ByteQueue();
        queue.data = this.data.clone();
        queue.start = this.start;
        queue.size = this.size;
        return queue;
    }

    /**
     * Removes and returns the next n bytes; throws EOFException, reading nothing, if fewer remain.
     */
    public final byte[] readByteArray(int n) throws EOFException {
        if (n > this.size) {
            throw new EOFException("size < " + n + ": " + this.size);
        }
        byte[] bytes = Arrays.copyOfRange(this.data, this.start, this.start + n);
        this.start += n;
        this.size -= n;
        return bytes;
    }
}
