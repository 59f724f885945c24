/*
 * BiConsumer that replaces the element at an index in the bound text paragraph, with the element
 * type fixed by the variant: 0 sets a regular run, 1 a field and any other value a line break.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextField;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextLineBreak;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;

public final class TextParagraphSetter
implements BiConsumer {
    public final int variant;
    public final CTTextParagraphImpl impl;

    public TextParagraphSetter(CTTextParagraphImpl cTTextParagraphImpl, int n) {
        this.variant = n;
        this.impl = cTTextParagraphImpl;
    }

    @Override
    public final void accept(Object object, Object object2) {
        // The index is unboxed, and the second argument is cast to the variant's element type, so
        // a mismatched object throws ClassCastException.
        int n = (Integer)object;
        switch (this.variant) {
            default: {
                ((CTTextParagraphImpl)this.impl).setBrArray(n, (CTTextLineBreak)object2);
                return;
            }
            case 1: {
                ((CTTextParagraphImpl)this.impl).setFldArray(n, (CTTextField)object2);
                return;
            }
            case 0: 
        }
        ((CTTextParagraphImpl)this.impl).setRArray(n, (CTRegularTextRun)object2);
    }
}
