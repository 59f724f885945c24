/*
 * Acts as a single `Function` whose behaviour is picked by `mode` from twelve numbered cases plus
 * a default. In each case `target` and the input are cast to the types that case expects, and the
 * work is handed to one library helper or one instance method. Two cases do the work themselves:
 * mode 3 returns a new empty WeakHashMap, and mode 6 looks a key up in a map.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.LogicalFunction;
import org.apache.poi.util.GenericRecordXmlWriter;
import org.apache.poi.xddf.usermodel.text.XDDFTextBody;
import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFFontInfo;
import org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.xmlbeans.impl.schema.SchemaTypeLoaderImpl;
import org.apache.xmlbeans.impl.soap.Detail;
import org.apache.xmlbeans.impl.soap.Text;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.tool.MavenPlugin;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextSpacing;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;

public final class MultiFunction implements Function {

    /**
     * The runtime type of target must match mode; a mismatch surfaces as ClassCastException when
     * apply runs.
     */
    public final Object target;
    public final int mode;

    public MultiFunction(int i, Object obj) {
        mode = i;
        target = obj;
    }

    @Override
    public final Object apply(Object input) {
        Object object;
        Object argument;
        int i = mode;
        // Only case 8 reads target through obj; the other cases read the field again, which holds
        // the same value.
        Object obj = target;
        switch(i) {
            default:
                object = target;
                argument = input;
                // The default branch expects a ZipPackage target and a PackageZipEntry input.
                return ZipPackage.d((ZipPackage) object, (PackageZipEntry) argument);
            case 0:
                object = target;
                argument = input;
                return DomImpl.w0((Detail) object, (DomImpl.Dom) argument);
            case 1:
                object = target;
                argument = input;
                return DomImpl.i0((Text) object, (DomImpl.Dom) argument);
            case 2:
                object = target;
                argument = input;
                return ((GenericRecordXmlWriter) object).writeProp((Map.Entry) argument);
            case 3:
                object = target;
                PermissionsHelper permissionsHelper = (PermissionsHelper) object;
                String name = (String) input;
                // getClass throws NullPointerException if target is null; the input string does
                // not affect the result, and each call returns a new, separate map.
                permissionsHelper.getClass();
                return new WeakHashMap();
            case 4:
                object = target;
                argument = input;
                return LogicalFunction.a((LogicalFunction) object, (ValueEval) argument);
            case 5:
                object = target;
                argument = input;
                return MavenPlugin.a((File) object, (String) argument);
            case 6:
                object = target;
                String key = (String) input;
                // The value is cast to List; a stored value of another type throws
                // ClassCastException.
                return (List) ((Map) object).get(key);
            case 7:
                object = target;
                argument = input;
                return SchemaTypeLoaderImpl.a((SchemaTypeLoaderImpl) object, (String) argument);
            // Case labels appear out of numeric order, which does not change dispatch.
            case 9:
                XDDFTextParagraph paragraph = (XDDFTextParagraph) target;
                return XDDFTextParagraph.d(paragraph, (CTTextSpacing) input);
            case 8:
                XDDFTextBody body = (XDDFTextBody) obj;
                // This helper takes the input paragraph first and the bound body second, the
                // reverse of the other cases.
                return XDDFTextBody.a((CTTextParagraph) input, body);
            case 11:
                object = target;
                argument = input;
                // Both target and input must be XSSFSheet instances.
                return XSSFEvaluationWorkbook.a((XSSFSheet) object, (XSSFSheet) argument);
            case 10:
                object = target;
                argument = input;
                return XSLFFontInfo.a((XMLSlideShow) object, (CTEmbeddedFontListEntry) argument);
        }
    }
}
