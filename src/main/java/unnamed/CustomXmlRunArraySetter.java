/*
 * Adapts one of four indexed array setters of a custom XML run element to a BiConsumer. The index
 * fixed at construction picks the setter, the first argument is unboxed to the array position, and
 * the second is cast to the element type that setter takes.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunArraySetter implements BiConsumer {

    public final int index;

    public final CTCustomXmlRunImpl target;

    public CustomXmlRunArraySetter(CTCustomXmlRunImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        int index = this.index;
        CTCustomXmlRunImpl target = this.target;
        // Unboxing throws NullPointerException on a null position and ClassCastException on a
        // non-Integer, both before any setter runs.
        int position = (Integer) first;
        switch (index) {
            case 0:
                target.setOMathArray(position, (CTOMath) second);
                return;
            case 1:
                target.setSubDocArray(position, (CTRel) second);
                return;
            case 2:
                target.setOMathParaArray(position, (CTOMathPara) second);
                return;
            // Every index other than 0, 1 or 2 sets the move-to range start array.
            default:
                target.setMoveToRangeStartArray(position, (CTMoveBookmark) second);
        }
    }
}
