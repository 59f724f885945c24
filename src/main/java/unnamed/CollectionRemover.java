/*
 * Removes one child element, by index, from an XMLBeans OOXML container, with the container class
 * and element picked by an integer kind fixed at construction. The object is a Consumer of Integer
 * indexes, so one instance can be handed to code that deletes entries by position from any of
 * thirty chart, drawing, math, spreadsheet, word-processing or custom-property lists. accept
 * unboxes the index, casts the stored container to the class its kind selects, and calls that
 * class's remove method.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;

public final class CollectionRemover implements Consumer {
    /**
     * Selects the container class and remove method: 0 to 28 map to the listed cases, and every
     * other value, negative ones included, falls to the radar-series branch.
     */
    public final int kind;
    /**
     * Held under the common XMLBeans base type; it must really be the class that kind selects, or
     * accept throws ClassCastException on its cast.
     */
    public final XmlComplexContentImpl collection;

    /**
     * Nothing checks here that the container matches the kind, so a mismatch only shows up on the
     * first accept call.
     */
    public CollectionRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.collection = xmlComplexContentImpl;
    }

    /**
     * Removes the child at the given zero-based index; later siblings of the same element move
     * down one place, so deleting several by index works from the highest index down.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.collection;
        // A null argument fails here with NullPointerException on unboxing, and a non-Integer with
        // ClassCastException, before any container is touched.
        int intValue = ((Integer) obj).intValue();
        // The switch reads only the final kind field, so each instance always performs the same
        // removal.
        switch (i) {
            case 0:
                ((CTItemsImpl) xmlComplexContentImpl).removeItem(intValue);
                return;
            case 1:
                ((CTLatentStylesImpl) xmlComplexContentImpl).removeLsdException(intValue);
                return;
            case 2:
                ((CTLegendImpl) xmlComplexContentImpl).removeLegendEntry(intValue);
                return;
            case 3:
                ((CTLineStyleListImpl) xmlComplexContentImpl).removeLn(intValue);
                return;
            case 4:
                ((CTMCSImpl) xmlComplexContentImpl).removeMc(intValue);
                return;
            case 5:
                ((CTMImpl) xmlComplexContentImpl).removeMr(intValue);
                return;
            case 6:
                ((CTMRImpl) xmlComplexContentImpl).removeE(intValue);
                return;
            case 7:
                ((CTMergeCellsImpl) xmlComplexContentImpl).removeMergeCell(intValue);
                return;
            // Kinds 8 and 16 both call removePt but on different classes, a chart number-data list
            // and a drawing cubic-bezier path segment.
            case 8:
                ((CTNumDataImpl) xmlComplexContentImpl).removePt(intValue);
                return;
            case 9:
                ((CTNumFmtsImpl) xmlComplexContentImpl).removeNumFmt(intValue);
                return;
            case 10:
                ((CTNumImpl) xmlComplexContentImpl).removeLvlOverride(intValue);
                return;
            case 11:
                ((CTOMathParaImpl) xmlComplexContentImpl).removeOMath(intValue);
                return;
            case 12:
                ((CTOfficeArtExtensionListImpl) xmlComplexContentImpl).removeExt(intValue);
                return;
            case 13:
                ((CTOleObjectsImpl) xmlComplexContentImpl).removeOleObject(intValue);
                return;
            case 14:
                ((CTPageBreakImpl) xmlComplexContentImpl).removeBrk(intValue);
                return;
            case 15:
                ((CTPageFieldsImpl) xmlComplexContentImpl).removePageField(intValue);
                return;
            case 16:
                ((CTPath2DCubicBezierToImpl) xmlComplexContentImpl).removePt(intValue);
                return;
            case 17:
                ((CTPath2DListImpl) xmlComplexContentImpl).removePath(intValue);
                return;
            // Kinds 18 and 19 remove a series from a 3-D and a flat pie chart respectively.
            case 18:
                ((CTPie3DChartImpl) xmlComplexContentImpl).removeSer(intValue);
                return;
            case 19:
                ((CTPieChartImpl) xmlComplexContentImpl).removeSer(intValue);
                return;
            // Kind 20 removes a pie-series data point; the default branch does the same for a
            // radar series.
            case 20:
                ((CTPieSerImpl) xmlComplexContentImpl).removeDPt(intValue);
                return;
            case 21:
                ((CTPivotAreaReferenceImpl) xmlComplexContentImpl).removeX(intValue);
                return;
            case 22:
                ((CTPivotAreaReferencesImpl) xmlComplexContentImpl).removeReference(intValue);
                return;
            case 23:
                ((CTPivotCacheRecordsImpl) xmlComplexContentImpl).removeR(intValue);
                return;
            case 24:
                ((CTPivotCachesImpl) xmlComplexContentImpl).removePivotCache(intValue);
                return;
            case 25:
                ((CTPivotFieldsImpl) xmlComplexContentImpl).removePivotField(intValue);
                return;
            case 26:
                ((CTPropertiesImpl) xmlComplexContentImpl).removeProperty(intValue);
                return;
            case 27:
                ((CTProtectedRangeImpl) xmlComplexContentImpl).removeSecurityDescriptor(intValue);
                return;
            case 28:
                ((CTProtectedRangesImpl) xmlComplexContentImpl).removeProtectedRange(intValue);
                return;
            // Catches any kind not listed above, so an out-of-range kind paired with a non-radar
            // container ends in ClassCastException rather than a quiet no-op.
            default:
                ((CTRadarSerImpl) xmlComplexContentImpl).removeDPt(intValue);
                return;
        }
    }
}
