/*
 * Decodes a single XZ stream from a configured source while counting the compressed bytes taken
 * from it. The source stream feeds a ByteCounter, which the decoder reads, so bytesRead reports
 * input consumed while countRead tracks decoded bytes returned. Decoder memory-limit failures
 * become ExceededMemoryException, and checked exceptions pass out undeclared.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.MemoryLimitException;
import org.tukaani.xz.SingleXZInputStream;

public final class XzInputStreamWrapper extends CountingInputStreamBase implements ByteCountSource {
    /**
     * Sits between the opened source and the decoder.
     */
    public final ByteCounter counter;
    public final InputStream input;

    public XzInputStreamWrapper(XzConfig config) throws IOException {
        ByteCounterBuilder builder = ByteCounter.builder();
        builder.setInputStream(config.getSource().openStream(config.openOptions));
        this.counter = new ByteCounter(builder);
        // Going over config.memoryLimit raises MemoryLimitException, which each read or skip turns
        // into ExceededMemoryException. When the decoder refuses the header or the memory limit,
        // the opened source is closed.
        try {
            this.input = new SingleXZInputStream(this.counter, config.memoryLimit);
        } catch (IOException e) {
            this.counter.close();
            throw e;
        }
    }

    @Override
    public final long bytesRead() {
        return this.counter.getCount();
    }

    @Override
    public final int read() {
        try {
            try {
                int i = this.input.read();
                // Passes 1 for a byte and -1 at end of stream, matching how the bulk read reports
                // its count.
                countRead(i != -1 ? 1 : -1);
                return i;
            } catch (MemoryLimitException e) {
                throw new ExceededMemoryException(e.getMemoryNeeded(), e.getMemoryLimit(), e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        try {
            // A zero-length request returns 0 without touching the decoder, as the InputStream
            // contract requires.
            if (i2 == 0) {
                return 0;
            }
            try {
                int read = this.input.read(bArr, i, i2);
                countRead(read);
                return read;
            } catch (MemoryLimitException e) {
                throw new ExceededMemoryException(e.getMemoryNeeded(), e.getMemoryLimit(), e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    @Override
    public final long skip(long j) {
        try {
            try {
                // Skipped bytes are decoded and discarded but not passed to countRead.
                return StreamUtils.skip(this.input, j);
            } catch (MemoryLimitException e) {
                throw new ExceededMemoryException(e.getMemoryNeeded(), e.getMemoryLimit(), e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() throws IOException {
        // SingleXZInputStream.close also closes the stream beneath it, here the counter over the
        // source.
        this.input.close();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
