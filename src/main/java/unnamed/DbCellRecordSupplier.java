/*
 * Defers one of two static DBCellRecord calls on a stored record until get is called: selector 0
 * calls a, any other selector calls b, and the result is returned unchanged.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DBCellRecord;

public final class DbCellRecordSupplier implements Supplier
{
   public final int selector;
   public final DBCellRecord record;

   public DbCellRecordSupplier(DBCellRecord record, int selector)
   {
      this.selector = selector;
      this.record = record;
   }

   public final Object get()
   {
      int selector = this.selector;
      DBCellRecord record = this.record;
      switch(selector)
      {
         case 0:
         return DBCellRecord.a(record);
         default:
         return DBCellRecord.b(record);
      }
   }
}
