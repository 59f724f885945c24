/*
 * Lends each thread one shared scratch buffer, tracked by an in-use flag in a thread-local pair.
 * While the flag is clear, acquire sets it and returns EMPTY, whose getBuffer yields that thread's
 * shared buffer. A nested acquire before close gets a private 8192-byte array instead.
 */
package unnamed;

import java.util.Arrays;

public final class BufferPool implements AutoCloseable {
    public static final ThreadLocal<Object[]> pool;
    public static final BufferPool EMPTY;
    public final byte[] buffer;

    static {
        pool = ThreadLocal.withInitial(new SupplierLambda(27));
        EMPTY = new BufferPool((byte[])null);
    }

    public BufferPool(byte[] bArray) {
        this.buffer = bArray;
    }

    public static BufferPool acquire() {
        Object[] objectArray = pool.get();
        if ((Boolean)objectArray[0]) {
            // reads the shared constants before allocating a private buffer
            byte[] defaultBytes = BufferConstants.DEFAULT_BYTES;
            return new BufferPool(new byte[8192]);
        }
        objectArray[0] = Boolean.TRUE;
        return EMPTY;
    }

    public final byte[] getBuffer() {
        byte[] byArray = this.buffer;
        if (byArray != null) {
            return byArray;
        }
        return (byte[])pool.get()[1];
    }

    @Override
    public final void close() {
        // Only the EMPTY handle, whose buffer is null, zeroes the shared buffer and clears the
        // flag, and it acts on the calling thread's pair, so close must run on the acquiring
        // thread.
        if (this.buffer == null) {
            Object[] objectArray = pool.get();
            Arrays.fill((byte[])objectArray[1], (byte)0);
            objectArray[0] = Boolean.FALSE;
        }
    }
}
