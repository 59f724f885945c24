/*
 * Reports the current element count of one repeated child list of a custom XML run, chosen by the
 * index fixed at construction. The count is read from the run on every get() call, so it includes
 * additions or removals made after the supplier was built. It is returned boxed as an Integer
 * because the raw Supplier type returns Object.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunSizeSupplier implements Supplier {
    /**
     * Selects which list get() counts. Values 0 through 28 map to the cases below, and any other
     * value, including a negative one, reaches the default.
     */
    public final int index;
    public final CTCustomXmlRunImpl source;

    public CustomXmlRunSizeSupplier(CTCustomXmlRunImpl customXmlRun, int index) {
        this.index = index;
        this.source = customXmlRun;
    }

    @Override
    public final Object get() {
        CTCustomXmlRunImpl customXmlRun = this.source;
        // Each case is a fixed mapping from index to one sizeOf...Array call, so renumbering a
        // case changes what every holder of that index receives. For example, index 3 counts run
        // elements and index 20 counts hyperlinks.
        switch (this.index) {
            case 0:
                return Integer.valueOf(customXmlRun.sizeOfCommentRangeEndArray());
            case 1:
                return Integer.valueOf(customXmlRun.sizeOfPermEndArray());
            case 2:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlMoveToRangeEndArray());
            case 3:
                return Integer.valueOf(customXmlRun.sizeOfRArray());
            case 4:
                return Integer.valueOf(customXmlRun.sizeOfSdtArray());
            case 5:
                return Integer.valueOf(customXmlRun.sizeOfDelArray());
            case 6:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlMoveToRangeStartArray());
            case 7:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlArray());
            case 8:
                return Integer.valueOf(customXmlRun.sizeOfFldSimpleArray());
            case 9:
                return Integer.valueOf(customXmlRun.sizeOfCommentRangeStartArray());
            case 10:
                return Integer.valueOf(customXmlRun.sizeOfBookmarkEndArray());
            case 11:
                return Integer.valueOf(customXmlRun.sizeOfBdoArray());
            case 12:
                return Integer.valueOf(customXmlRun.sizeOfMoveFromArray());
            case 13:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlMoveFromRangeStartArray());
            case 14:
                return Integer.valueOf(customXmlRun.sizeOfMoveFromRangeStartArray());
            case 15:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlMoveFromRangeEndArray());
            case 16:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlInsRangeStartArray());
            case 17:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlDelRangeEndArray());
            case 18:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlDelRangeStartArray());
            case 19:
                return Integer.valueOf(customXmlRun.sizeOfCustomXmlInsRangeEndArray());
            case 20:
                return Integer.valueOf(customXmlRun.sizeOfHyperlinkArray());
            case 21:
                return Integer.valueOf(customXmlRun.sizeOfPermStartArray());
            case 22:
                return Integer.valueOf(customXmlRun.sizeOfProofErrArray());
            case 23:
                return Integer.valueOf(customXmlRun.sizeOfSmartTagArray());
            case 24:
                return Integer.valueOf(customXmlRun.sizeOfDirArray());
            case 25:
                return Integer.valueOf(customXmlRun.sizeOfMoveToArray());
            case 26:
                return Integer.valueOf(customXmlRun.sizeOfMoveToRangeEndArray());
            case 27:
                return Integer.valueOf(customXmlRun.sizeOfBookmarkStartArray());
            case 28:
                return Integer.valueOf(customXmlRun.sizeOfInsArray());
            // Every index outside 0 to 28, such as 29 or -1, counts OMath elements here rather
            // than failing.
            default:
                return Integer.valueOf(customXmlRun.sizeOfOMathArray());
        }
    }
}
