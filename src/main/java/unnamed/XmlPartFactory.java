/*
 * Creates spreadsheet document parts for POI relations, with the part kind chosen by the index
 * given at construction. init() builds an empty part for a new workbook, and init(PackagePart)
 * builds a part read from an existing package part. Each kind uses separate indexes for the two
 * paths; for example, 0 creates new comments and 1 loads comments. Both methods read the same
 * index, so an index handled by one switch lands in the other switch's default.
 */
package unnamed;

import java.io.IOException;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xssf.model.CalculationChain;
import org.apache.poi.xssf.model.CommentsTable;
import org.apache.poi.xssf.model.ExternalLinksTable;
import org.apache.poi.xssf.model.MapInfo;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.SingleXmlCells;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheDefinition;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheRecords;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFTable;
import org.apache.poi.xssf.usermodel.XSSFVBAPart;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;

public final class XmlPartFactory implements POIXMLRelation.NoArgConstructor, POIXMLRelation.PackagePartConstructor {
    /**
     * Shared by both methods. A value listed in one switch but not the other, for example 6 used
     * with init(), falls through to that method's default.
     */
    public final int index;

    public XmlPartFactory(int index) {
        this.index = index;
    }

    @Override // org.apache.poi.ooxml.POIXMLRelation.NoArgConstructor
    public final POIXMLDocumentPart init() {
        // Unlisted indexes reach the default and give an empty XSSFTable. SharedStringsTable has
        // only a package-part case, so index 6 with init() yields an XSSFTable rather than a
        // shared-strings table.
        switch (this.index) {
            case 0:
                return new CommentsTable();
            case 2:
                return new XSSFVBAPart();
            case 4:
                return new ThemesTable();
            case 8:
                return new CalculationChain();
            case 10:
                return new ExternalLinksTable();
            case 12:
                return new XSSFPivotTable();
            case 14:
                return new XSSFPivotCacheDefinition();
            case 16:
                return new XSSFChart();
            case 17:
                return new XSSFPivotCacheRecords();
            case 18:
                return new StylesTable();
            case 21:
                return new XSSFDrawing();
            case 23:
                return new XSSFVMLDrawing();
            case 25:
                return new MapInfo();
            case 27:
                return new SingleXmlCells();
            // This default also covers every index meant for the package-part method, such as 1, 3
            // or 5.
            default:
                return new XSSFTable();
        }
    }

    @Override // org.apache.poi.ooxml.POIXMLRelation.PackagePartConstructor
    public final POIXMLDocumentPart init(PackagePart packagePart) throws IOException {
        // The part constructors read the given package part and may throw IOException. An unlisted
        // index, such as 0 or 28, falls to the default and reads the part as SingleXmlCells.
        switch (this.index) {
            case 1:
                return new CommentsTable(packagePart);
            case 3:
                return new XSSFVBAPart(packagePart);
            // Index 5 reads a VML drawing here, while a new empty VML drawing comes from index 23
            // in init().
            case 5:
                return new XSSFVMLDrawing(packagePart);
            case 6:
                return new SharedStringsTable(packagePart);
            case 7:
                return new ThemesTable(packagePart);
            case 9:
                return new CalculationChain(packagePart);
            case 11:
                return new ExternalLinksTable(packagePart);
            case 13:
                return new XSSFPivotTable(packagePart);
            case 15:
                return new XSSFPivotCacheDefinition(packagePart);
            case 19:
                return new XSSFPivotCacheRecords(packagePart);
            case 20:
                return new StylesTable(packagePart);
            case 22:
                return new XSSFDrawing(packagePart);
            case 24:
                return new XSSFChart(packagePart);
            case 26:
                return new MapInfo(packagePart);
            // The default also catches no-argument indexes such as 0 or 2, so a mismatched index
            // silently builds SingleXmlCells instead of failing.
            default:
                return new SingleXmlCells(packagePart);
        }
    }
}
