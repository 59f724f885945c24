/*
 * Builds one spreadsheet record from a RecordInputStream, with the record class chosen by the
 * integer type fixed at construction. One class can therefore serve as the record constructor for
 * thirty different kinds. Most kinds are chart records; the others cover names, strings, rows,
 * window protection and page breaks. Each record constructor reads its own fields from the stream,
 * so the stream has to be at the start of that record's data when apply runs.
 */
package unnamed;

import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.hssf.record.HorizontalPageBreakRecord;
import org.apache.poi.hssf.record.NameRecord;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.hssf.record.RowRecord;
import org.apache.poi.hssf.record.StringRecord;
import org.apache.poi.hssf.record.VerticalPageBreakRecord;
import org.apache.poi.hssf.record.WindowProtectRecord;
import org.apache.poi.hssf.record.chart.AxisLineFormatRecord;
import org.apache.poi.hssf.record.chart.AxisOptionsRecord;
import org.apache.poi.hssf.record.chart.AxisParentRecord;
import org.apache.poi.hssf.record.chart.AxisUsedRecord;
import org.apache.poi.hssf.record.chart.BeginRecord;
import org.apache.poi.hssf.record.chart.CategorySeriesAxisRecord;
import org.apache.poi.hssf.record.chart.ChartTitleFormatRecord;
import org.apache.poi.hssf.record.chart.DatRecord;
import org.apache.poi.hssf.record.chart.DefaultDataLabelTextPropertiesRecord;
import org.apache.poi.hssf.record.chart.EndRecord;
import org.apache.poi.hssf.record.chart.FontBasisRecord;
import org.apache.poi.hssf.record.chart.FontIndexRecord;
import org.apache.poi.hssf.record.chart.FrameRecord;
import org.apache.poi.hssf.record.chart.LinkedDataRecord;
import org.apache.poi.hssf.record.chart.NumberFormatIndexRecord;
import org.apache.poi.hssf.record.chart.ObjectLinkRecord;
import org.apache.poi.hssf.record.chart.PlotAreaRecord;
import org.apache.poi.hssf.record.chart.PlotGrowthRecord;
import org.apache.poi.hssf.record.chart.SeriesChartGroupIndexRecord;
import org.apache.poi.hssf.record.chart.SeriesIndexRecord;
import org.apache.poi.hssf.record.chart.SheetPropertiesRecord;
import org.apache.poi.hssf.record.chart.TextRecord;
import org.apache.poi.hssf.record.chart.ValueRangeRecord;

public final class RecordFactory implements HSSFRecordTypes.RecordConstructor {
   // Selects which record type is read from the stream.
   public final int recordType;

   /**
    * recordType is not range-checked here; any value outside 0 to 28 is accepted and later selects
    * the default case in apply.
    */
   public RecordFactory(int recordType) {
      this.recordType = recordType;
   }

   /**
    * Each call builds a new record and consumes that record's data from the stream, so the same
    * stream position cannot be read twice through this method.
    */
   @Override
   public final Record apply(RecordInputStream stream) {
      // Every case except 27 calls a record constructor directly. Case 27 goes through the static
      // helper a on HSSFRecordTypes.
      switch(this.recordType) {
      case 0:
         return new ValueRangeRecord(stream);
      case 1:
         return new CategorySeriesAxisRecord(stream);
      case 2:
         return new AxisLineFormatRecord(stream);
      case 3:
         return new DefaultDataLabelTextPropertiesRecord(stream);
      case 4:
         return new TextRecord(stream);
      case 5:
         return new NameRecord(stream);
      case 6:
         return new FontIndexRecord(stream);
      case 7:
         return new ObjectLinkRecord(stream);
      case 8:
         return new FrameRecord(stream);
      case 9:
         return new BeginRecord(stream);
      case 10:
         // Cases 5, 10, 17 and 21 build workbook and sheet records rather than chart records.
         return new StringRecord(stream);
      case 11:
         return new EndRecord(stream);
      case 12:
         return new PlotAreaRecord(stream);
      case 13:
         return new AxisParentRecord(stream);
      case 14:
         return new SheetPropertiesRecord(stream);
      case 15:
         return new SeriesChartGroupIndexRecord(stream);
      case 16:
         return new AxisUsedRecord(stream);
      case 17:
         return new WindowProtectRecord(stream);
      case 18:
         return new NumberFormatIndexRecord(stream);
      case 19:
         return new ChartTitleFormatRecord(stream);
      case 20:
         return new LinkedDataRecord(stream);
      case 21:
         return new RowRecord(stream);
      case 22:
         return new FontBasisRecord(stream);
      case 23:
         return new AxisOptionsRecord(stream);
      case 24:
         return new DatRecord(stream);
      case 25:
         return new PlotGrowthRecord(stream);
      case 26:
         return new SeriesIndexRecord(stream);
      case 27:
         return HSSFRecordTypes.a(stream);
      case 28:
         return new VerticalPageBreakRecord(stream);
      // Any recordType outside 0 to 28, negative values included, builds a horizontal page break
      // record.
      default:
         return new HorizontalPageBreakRecord(stream);
      }
   }
}
