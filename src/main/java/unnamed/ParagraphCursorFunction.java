/*
 * Adapts one of three static XWPFParagraph methods that take a paragraph and an XML cursor to a
 * Function. The kind fixed at construction picks the method, and the argument is cast to
 * XmlCursor.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.xmlbeans.XmlCursor;

public final class ParagraphCursorFunction implements Function {

    public final int kind;

    public final XWPFParagraph paragraph;

    public ParagraphCursorFunction(XWPFParagraph paragraph, int kind) {
        this.kind = kind;
        this.paragraph = paragraph;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        XWPFParagraph paragraph = this.paragraph;
        XmlCursor cursor = (XmlCursor) input;
        switch (kind) {
            case 0:
                return XWPFParagraph.b(paragraph, cursor);
            case 1:
                return XWPFParagraph.c(paragraph, cursor);
            // Every kind other than 0 and 1 calls d.
            default:
                return XWPFParagraph.d(paragraph, cursor);
        }
    }
}
