/*
 * Defers a call to one of three static PageBreakRecord.Break routines on a stored break until get
 * is called: index 0 calls c, 1 calls a, and any other value calls b.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.PageBreakRecord;

public final class PageBreakSupplier implements Supplier
{
   public final int index;
   public final PageBreakRecord.Break pageBreak;

   public PageBreakSupplier(PageBreakRecord.Break pb, int index)
   {
      this.index = index;
      pageBreak = pb;
   }

   public final Object get()
   {
      int index = this.index;
      PageBreakRecord.Break pageBreak = this.pageBreak;
      switch (index)
      {
         case 0:
         return PageBreakRecord.Break.c(pageBreak);
         case 1:
         return PageBreakRecord.Break.a(pageBreak);
         default:
         return PageBreakRecord.Break.b(pageBreak);
      }
   }
}
