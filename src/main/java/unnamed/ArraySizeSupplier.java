/*
 * Reports the length of one repeated child-element array of an OpenXML schema object as a Supplier
 * result. The constructor fixes both the target object and a kind code. get then casts the target
 * to the concrete type that kind names and returns that type's sizeOf count, boxed as an Integer.
 * Nothing is cached, so each get call reads the current size. A target whose runtime type does not
 * match its kind fails with ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;

public final class ArraySizeSupplier implements Supplier {
    /**
     * Selects the branch in get. Codes 0 to 28 each name one type and array, and any other value,
     * including negatives, is treated as the CTPivotAreaReferencesImpl case.
     */
    public final int kind;
    /**
     * Held only as the common base type; its real type must match kind, because get casts it
     * without checking first.
     */
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier(XmlComplexContentImpl xmlImpl, int i) {
        this.kind = i;
        this.target = xmlImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl1 = this.target;
        // Cases are sorted by implementation class name across the spreadsheet, drawing, chart,
        // math and word-processing schemas. Because position fixes each code, appending a type as
        // a new number leaves existing codes valid, while inserting one shifts every later code.
        switch (i) {
            case 0:
                // Each branch returns an int that is boxed to Integer for the Object return type,
                // so an object with no such children yields 0.
                return ((CTFunctionGroupsImpl)xmlComplexContentImpl1).sizeOfFunctionGroupArray();
            case 1:
                return ((CTGeomGuideListImpl)xmlComplexContentImpl1).sizeOfGdArray();
            case 2:
                return ((CTGradientStopListImpl)xmlComplexContentImpl1).sizeOfGsArray();
            case 3:
                return ((CTHyperlinksImpl)xmlComplexContentImpl1).sizeOfHyperlinkArray();
            case 4:
                return ((CTIconSetImpl)xmlComplexContentImpl1).sizeOfCfvoArray();
            case 5:
                return ((CTIgnoredErrorsImpl)xmlComplexContentImpl1).sizeOfIgnoredErrorArray();
            case 6:
                return ((CTIndexedColorsImpl)xmlComplexContentImpl1).sizeOfRgbColorArray();
            case 7:
                return ((CTItemsImpl)xmlComplexContentImpl1).sizeOfItemArray();
            case 8:
                return ((CTLatentStylesImpl)xmlComplexContentImpl1).sizeOfLsdExceptionArray();
            case 9:
                return ((CTLegendImpl)xmlComplexContentImpl1).sizeOfLegendEntryArray();
            case 10:
                return ((CTLineStyleListImpl)xmlComplexContentImpl1).sizeOfLnArray();
            case 11:
                return ((CTMCSImpl)xmlComplexContentImpl1).sizeOfMcArray();
            case 12:
                return ((CTMImpl)xmlComplexContentImpl1).sizeOfMrArray();
            case 13:
                return ((CTMRImpl)xmlComplexContentImpl1).sizeOfEArray();
            case 14:
                return ((CTMergeCellsImpl)xmlComplexContentImpl1).sizeOfMergeCellArray();
            case 15:
                // Cases 15 and 23 both call sizeOfPtArray, but on unrelated chart and drawing
                // types, so the kind code, not the method name, decides which element list is
                // counted.
                return ((CTNumDataImpl)xmlComplexContentImpl1).sizeOfPtArray();
            case 16:
                return ((CTNumFmtsImpl)xmlComplexContentImpl1).sizeOfNumFmtArray();
            case 17:
                return ((CTNumImpl)xmlComplexContentImpl1).sizeOfLvlOverrideArray();
            case 18:
                return ((CTOMathParaImpl)xmlComplexContentImpl1).sizeOfOMathArray();
            case 19:
                return ((CTOfficeArtExtensionListImpl)xmlComplexContentImpl1).sizeOfExtArray();
            case 20:
                return ((CTOleObjectsImpl)xmlComplexContentImpl1).sizeOfOleObjectArray();
            case 21:
                return ((CTPageBreakImpl)xmlComplexContentImpl1).sizeOfBrkArray();
            case 22:
                return ((CTPageFieldsImpl)xmlComplexContentImpl1).sizeOfPageFieldArray();
            case 23:
                return ((CTPath2DCubicBezierToImpl)xmlComplexContentImpl1).sizeOfPtArray();
            case 24:
                return ((CTPath2DListImpl)xmlComplexContentImpl1).sizeOfPathArray();
            case 25:
                // Cases 25 and 26 likewise share sizeOfSerArray across the 3-D and flat pie chart
                // types, so swapping their codes would fail the cast.
                return ((CTPie3DChartImpl)xmlComplexContentImpl1).sizeOfSerArray();
            case 26:
                return ((CTPieChartImpl)xmlComplexContentImpl1).sizeOfSerArray();
            case 27:
                return ((CTPieSerImpl)xmlComplexContentImpl1).sizeOfDPtArray();
            case 28:
                return ((CTPivotAreaReferenceImpl)xmlComplexContentImpl1).sizeOfXArray();
            default:
                // Reached for code 29 and for every value outside 0 to 28.
                return ((CTPivotAreaReferencesImpl)xmlComplexContentImpl1).sizeOfReferenceArray();
        }
    }
}
