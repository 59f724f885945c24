/*
 * Maps a zero-based part index to the path of that part in a multi-part file set. The final index
 * returns a fixed path, and each earlier index is built in the directory from the base name.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntFunction;

public final class SplitPartPathFunction implements IntFunction {
    public final Path directory;
    public final long partCount;
    public final String baseName;
    public final Path lastPath;

    public SplitPartPathFunction(long j, Path path, Path path2, String str) {
        this.partCount = j;
        this.lastPath = path;
        this.directory = path2;
        this.baseName = str;
    }

    @Override
    public final Object apply(int i) {
        // With partCount 3 and base name data, index 0 gives data.z01. Index 1 gives data.z02, or
        // data.Z02 if only the upper-case file exists. Index 2 returns lastPath.
        if (i != this.partCount - 1) {
            Path directory = this.directory;
            String basename = this.baseName;
            int idx = i + 1;
            var splitPart = directory.resolve(String.format("%s.z%02d", basename, idx));
            if (!Files.exists(splitPart)) {
                var splitPartAtCaps = directory.resolve(String.format("%s.Z%02d", basename, idx));
                if (Files.exists(splitPartAtCaps)) {
                    return splitPartAtCaps;
                }
            }
            // When neither spelling exists, the lower-case path is returned even though no file is
            // there.
            return splitPart;
        }
        return this.lastPath;
    }
}
