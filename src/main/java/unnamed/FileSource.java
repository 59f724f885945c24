/*
 * Wraps a non-null origin object and reads its contents as a file. readBytes and openStream both
 * go through resolvePath, which throws UnsupportedOperationException unless a subclass overrides
 * it, so only subclasses that map their origin to a Path can read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.Objects;

public abstract class FileSource extends SupplierBase {

    public final Object origin;

    public byte[] readBytes() throws IOException {
        return Files.readAllBytes(resolvePath());
    }

    public FileSource(Object obj) {
        this.origin = Objects.requireNonNull(obj, "origin");
    }

    public InputStream openStream(OpenOption... openOptionArr) {
        try {
            // An IOException from opening the stream escapes undeclared through rethrow instead of
            // being wrapped.
            return Files.newInputStream(resolvePath(), openOptionArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Path resolvePath() {
        // The message names the subclass, the method, and the origin's class and value, showing
        // which source has no path.
        throw new UnsupportedOperationException(String.format("%s#%s() for %s origin %s", getClass().getSimpleName(), "getPath", this.origin.getClass().getSimpleName(), this.origin));
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + this.origin.toString() + "]";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
