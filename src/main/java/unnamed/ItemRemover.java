/*
 * Removes one child element, chosen by index, from a repeated element list of an OpenXML schema
 * object. It is packaged as a Consumer, so the index arrives as the accepted object. The
 * constructor fixes the target and a kind code; accept casts the target to the type that kind
 * names and calls its remove method with the argument unboxed from Integer. A target that does not
 * match its kind throws ClassCastException, and a null or non-Integer argument throws before
 * anything is removed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;

public final class ItemRemover implements Consumer {
    /**
     * Codes 0 to 28 each map to one type and list, ordered by implementation class name. Code 29
     * and any other value, negatives included, remove an indexed colour.
     */
    public final int kind;
    /**
     * Stored under the shared base type and cast in accept, never checked against kind beforehand.
     */
    public final XmlComplexContentImpl target;

    public ItemRemover(XmlComplexContentImpl xmlImpl, int i) {
        this.kind = i;
        this.target = xmlImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl1 = this.target;
        // The list order fixes each code, so inserting a type shifts every later code, while
        // appending one leaves existing codes valid.
        switch (i) {
            case 0:
                ((CTDashStopListImpl)xmlComplexContentImpl1).removeDs((Integer)obj);
                return;
            case 1:
                ((CTDataBarImpl)xmlComplexContentImpl1).removeCfvo((Integer)obj);
                return;
            case 2:
                ((CTDataFieldsImpl)xmlComplexContentImpl1).removeDataField((Integer)obj);
                return;
            case 3:
                ((CTDataValidationsImpl)xmlComplexContentImpl1).removeDataValidation((Integer)obj);
                return;
            case 4:
                ((CTDefinedNamesImpl)xmlComplexContentImpl1).removeDefinedName((Integer)obj);
                return;
            case 5:
                ((CTDoughnutChartImpl)xmlComplexContentImpl1).removeSer((Integer)obj);
                return;
            case 6:
                ((CTDxfsImpl)xmlComplexContentImpl1).removeDxf((Integer)obj);
                return;
            case 7:
                ((CTEffectStyleListImpl)xmlComplexContentImpl1).removeEffectStyle((Integer)obj);
                return;
            case 8:
                ((CTEmbeddedFontListImpl)xmlComplexContentImpl1).removeEmbeddedFont((Integer)obj);
                return;
            case 9:
                ((CTEndnotesImpl)xmlComplexContentImpl1).removeEndnote((Integer)obj);
                return;
            case 10:
                ((CTExtensionListImpl)xmlComplexContentImpl1).removeExt((Integer)obj);
                return;
            case 11:
                ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl)xmlComplexContentImpl1).removeExt((Integer)obj);
                return;
            case 12:
                ((org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl)xmlComplexContentImpl1).removeExt((Integer)obj);
                return;
            case 13:
                ((CTExternalDefinedNamesImpl)xmlComplexContentImpl1).removeDefinedName((Integer)obj);
                return;
            case 14:
                ((CTExternalReferencesImpl)xmlComplexContentImpl1).removeExternalReference((Integer)obj);
                return;
            case 15:
                ((CTExternalRowImpl)xmlComplexContentImpl1).removeCell((Integer)obj);
                return;
            case 16:
                ((CTExternalSheetDataImpl)xmlComplexContentImpl1).removeRow((Integer)obj);
                return;
            case 17:
                ((CTExternalSheetDataSetImpl)xmlComplexContentImpl1).removeSheetData((Integer)obj);
                return;
            case 18:
                ((CTExternalSheetNamesImpl)xmlComplexContentImpl1).removeSheetName((Integer)obj);
                return;
            case 19:
                ((CTFillsImpl)xmlComplexContentImpl1).removeFill((Integer)obj);
                return;
            case 20:
                ((CTFontCollectionImpl)xmlComplexContentImpl1).removeFont((Integer)obj);
                return;
            case 21:
                ((CTFontsImpl)xmlComplexContentImpl1).removeFont((Integer)obj);
                return;
            case 22:
                ((CTFootnotesImpl)xmlComplexContentImpl1).removeFootnote((Integer)obj);
                return;
            case 23:
                ((CTFunctionGroupsImpl)xmlComplexContentImpl1).removeFunctionGroup((Integer)obj);
                return;
            case 24:
                ((CTGeomGuideListImpl)xmlComplexContentImpl1).removeGd((Integer)obj);
                return;
            case 25:
                ((CTGradientStopListImpl)xmlComplexContentImpl1).removeGs((Integer)obj);
                return;
            case 26:
                ((CTHyperlinksImpl)xmlComplexContentImpl1).removeHyperlink((Integer)obj);
                return;
            case 27:
                ((CTIconSetImpl)xmlComplexContentImpl1).removeCfvo((Integer)obj);
                return;
            case 28:
                ((CTIgnoredErrorsImpl)xmlComplexContentImpl1).removeIgnoredError((Integer)obj);
                return;
            default:
                ((CTIndexedColorsImpl)xmlComplexContentImpl1).removeRgbColor((Integer)obj);
        }
    }
}
