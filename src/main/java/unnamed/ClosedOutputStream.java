/*
 * An OutputStream that stands for a closed stream: every flush and write throws IOException, and
 * the shared INSTANCE can be handed out wherever such a stream is needed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ClosedOutputStream extends OutputStream {
    public static final ClosedOutputStream INSTANCE = new ClosedOutputStream();

    @Override
    public final void flush() throws IOException {
        throw new IOException("flush() failed: stream is closed");
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // Argument bounds are checked before the closed-stream error is thrown.
        ArrayChecks.checkBounds(offset, length, buffer);
        throw new IOException("write(byte[], int, int) failed: stream is closed");
    }

    @Override
    public final void write(int b) throws IOException {
        throw new IOException("write(int) failed: stream is closed");
    }
}
