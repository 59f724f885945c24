/*
 * Returns a long read from the argument by mode: 0 a slide id entry's id, 1 an XML simple value's
 * long, 2 a zip record's disk start number, any other mode its local header offset.
 */
package unnamed;

import java.util.function.ToLongFunction;

import org.apache.xmlbeans.SimpleValue;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;

public final class LongExtractor
implements ToLongFunction {
    public final int mode;

    public LongExtractor(int mode) {
        this.mode = mode;
    }

    @Override
    public final long applyAsLong(Object object) {
        // Every case casts, so an argument of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0: {
                return ((CTSlideIdListEntry)object).getId();
            }
            case 1: {
                return ((SimpleValue)object).getLongValue();
            }
            case 2: {
                return ((ZipEntryRecord)object).getDiskNumberStart();
            }
        }
        return ((ZipEntryRecord)object).getLocalHeaderOffset();
    }
}
