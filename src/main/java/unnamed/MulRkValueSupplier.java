/*
 * Defers a read of a MulRKRecord until get is called. Selector 0 returns its row, 1 its first
 * column and 2 its last column. Any other selector returns the result of the static MulRKRecord.a
 * call.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MulRKRecord;

public final class MulRkValueSupplier implements Supplier
{
   public final int selector;
   public final MulRKRecord record;

   public MulRkValueSupplier(MulRKRecord record, int selector)
   {
      this.selector = selector;
      this.record = record;
   }

   public final Object get()
   {
      int selector = this.selector;
      MulRKRecord record = this.record;
      switch (selector)
      {
         case 0:
         return record.getRow();
         case 1:
         return record.getFirstColumn();
         case 2:
         return record.getLastColumn();
         default:
         return MulRKRecord.a(record);
      }
   }
}
