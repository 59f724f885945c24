/*
 * Byte output stream whose size, write, copy, reset and conversion calls each run the base class's
 * buffer implementation under this object's monitor, so calls on one instance from different
 * threads don't interleave. The no-argument constructor starts with a 1024-byte buffer. The static
 * toBufferedInputStream helpers copy an input into a new instance, return an input stream over the
 * collected bytes, and close the instance on the way out.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SyncByteArrayOutputStream extends AbstractByteOutputStream {
    public SyncByteArrayOutputStream() {
        this(1024);
    }

    public static InputStream toBufferedInputStream(InputStream input) throws IOException {
        return SyncByteArrayOutputStream.toBufferedInputStream(input, 1024);
    }

    /**
     * size goes to the constructor as the initial buffer size, so a negative value is rejected
     * there before any input is read.
     */
    public static InputStream toBufferedInputStream(InputStream input, int size) throws IOException {
        try (SyncByteArrayOutputStream output = new SyncByteArrayOutputStream(size);){
            output.write(input);
            InputStream inputStream = output.toInputStream();
            return inputStream;
        }
    }

    public SyncByteArrayOutputStream(int size) {
        if (size < 0) {
            Preconditions.throwIllegalArgument(StringConcat.appendInt(size, "Negative initial size: "));
            throw null;
        }
        SyncByteArrayOutputStream syncByteArrayOutputStream = this;
        // Allocating the first buffer under the monitor makes the buffer fields visible to any
        // thread that later locks this object.
        synchronized (syncByteArrayOutputStream) {
            this.needNewBuffer(size);
        }
    }

    public synchronized int size() {
        return this.count;
    }

    @Override
    public synchronized byte[] toByteArray() {
        return this.toByteArrayImpl();
    }

    @Override
    public synchronized void write(int datum) {
        this.writeImpl(datum);
    }

    @Override
    public void write(byte[] data, int ofs, int len) {
        // Range checks and the zero-length shortcut run before locking, so they never wait for the
        // monitor; for example, ofs 2 with len 5 on a 4-byte array fails the check.
        IndexChecks.checkFromIndexSize(ofs, len, data);
        if (len == 0) {
            return;
        }
        SyncByteArrayOutputStream syncByteArrayOutputStream = this;
        synchronized (syncByteArrayOutputStream) {
            this.writeImpl(data, ofs, len);
        }
    }

    public synchronized void writeTo(OutputStream out) throws IOException {
        this.writeToImpl(out);
    }

    public synchronized int write(InputStream in) throws IOException {
        return this.writeImpl(in);
    }

    public synchronized void reset() {
        this.resetImpl();
    }

    public synchronized InputStream toInputStream() {
        return this.toInputStream(new CoroutineIntrinsics(3));
    }
}
