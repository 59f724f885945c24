/*
 * A stateless Function whose kind, fixed at construction, selects one of thirty unrelated mappings
 * over POI and JDK values. Kinds 0 to 14 convert or copy the input. They read a name, a property
 * id or a map entry's value, copy an Escher record or cell range, or rebuild FileIdCluster, PhRun
 * and InfoSubRecord through their copy constructors. They also turn a Path into a File or wrap an
 * Integer as a NumberEval. Kinds 15 to 28 and the default each build one xdgf geometry row type,
 * passing null to its constructor.
 */
package unnamed;

import java.nio.file.Path;
import java.text.AttributedCharacterIterator;
import java.util.Map;
import java.util.function.Function;

import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherPropertyTypes;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherRecordTypes;
import org.apache.poi.hssf.record.ExtSSTRecord;
import org.apache.poi.hssf.record.common.PhRun;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.sl.draw.DrawPaint;
import org.apache.poi.sl.usermodel.ColorStyle;
import org.apache.poi.ss.formula.eval.NumberEval;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.GenericRecordJsonWriter;
import org.apache.poi.xdgf.usermodel.section.geometry.ArcTo;
import org.apache.poi.xdgf.usermodel.section.geometry.Ellipse;
import org.apache.poi.xdgf.usermodel.section.geometry.EllipticalArcTo;
import org.apache.poi.xdgf.usermodel.section.geometry.InfiniteLine;
import org.apache.poi.xdgf.usermodel.section.geometry.LineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.MoveTo;
import org.apache.poi.xdgf.usermodel.section.geometry.NURBSTo;
import org.apache.poi.xdgf.usermodel.section.geometry.PolyLineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelCubBezTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelEllipticalArcTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelLineTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelMoveTo;
import org.apache.poi.xdgf.usermodel.section.geometry.RelQuadBezTo;
import org.apache.poi.xdgf.usermodel.section.geometry.SplineKnot;
import org.apache.poi.xdgf.usermodel.section.geometry.SplineStart;
import org.apache.poi.xslf.util.DummyGraphics2d;

public final class ValueMapperFunction implements Function {
    /**
     * Picks the branch in apply; values outside 0 to 28, including negatives, all build an
     * InfiniteLine.
     */
    public final int kind;

    public ValueMapperFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // geometry rows are only created from a null input
        Object result = null;
        switch (this.kind) {
            case 0:
                return DrawPaint.applyColorTransform((ColorStyle) obj);
            case 1:
                return DummyGraphics2d.b((AttributedCharacterIterator.Attribute) obj);
            case 2:
                // Entry here is the POI filesystem entry, not java.util.Map.Entry, which cases 13
                // and 14 use instead.
                return ((Entry) obj).getName();
            case 3:
                return ((EscherRecord) obj).copy();
            case 4:
                // Builds a new cluster through the copy constructor, so the caller receives a
                // separate object rather than the input itself.
                return new EscherDggRecord.FileIdCluster((EscherDggRecord.FileIdCluster) obj);
            case 5:
                return Integer.valueOf(((EscherPropertyTypes) obj).getPropertyId());
            case 6:
                return EscherRecordTypes.a((EscherRecordTypes) obj);
            case 7:
                return new PhRun((PhRun) obj);
            case 8:
                return new ExtSSTRecord.InfoSubRecord((ExtSSTRecord.InfoSubRecord) obj);
            case 9:
                return ((CellRangeAddress) obj).copy();
            case 10:
                return ((Path) obj).toFile();
            case 11:
                return ForkedEvaluator.a((ForkedEvaluator) obj);
            case 12:
                // Unboxes the Integer and hands it to NumberEval, whose value becomes the same
                // number as a double; for 7 the eval holds 7.0.
                return new NumberEval(((Integer) obj).intValue());
            case 13:
                // The entry value is cast right away, so a value of the wrong type throws
                // ClassCastException here rather than later.
                return (GenericRecordJsonWriter.GenericRecordHandler) ((Map.Entry) obj).getValue();
            case 14:
                // A null entry value passes the String cast and is returned as null.
                return (String) ((Map.Entry) obj).getValue();
            case 15:
                // A null input builds the row; a non-null input goes to Checks.fail instead, the
                // same rule every later case follows.
                if (obj == null) {
                    result = new ArcTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 16:
                if (obj == null) {
                    result = new LineTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 17:
                if (obj == null) {
                    result = new MoveTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 18:
                if (obj == null) {
                    result = new NURBSTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 19:
                if (obj == null) {
                    result = new PolyLineTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 20:
                if (obj == null) {
                    result = new RelCubBezTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 21:
                if (obj == null) {
                    result = new RelEllipticalArcTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 22:
                if (obj == null) {
                    result = new RelLineTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 23:
                if (obj == null) {
                    result = new RelMoveTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 24:
                if (obj == null) {
                    result = new RelQuadBezTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 25:
                if (obj == null) {
                    result = new SplineKnot(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 26:
                if (obj == null) {
                    result = new SplineStart(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 27:
                if (obj == null) {
                    result = new Ellipse(null);
                } else {
                    Checks.fail();
                }
                return result;
            case 28:
                if (obj == null) {
                    result = new EllipticalArcTo(null);
                } else {
                    Checks.fail();
                }
                return result;
            // Any kind not matched above, including negatives and values above 28, builds an
            // InfiniteLine.
            default:
                if (obj == null) {
                    result = new InfiniteLine(null);
                } else {
                    Checks.fail();
                }
                return result;
        }
    }
}
