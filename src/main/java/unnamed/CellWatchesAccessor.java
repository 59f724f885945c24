/*
 * Wraps a CTCellWatchesImpl as a one-argument function over an int index: selector 0 returns the
 * cell watch already at that index, and any other selector inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;

public final class CellWatchesAccessor implements Function
{
   public final int selector;
   public final CTCellWatchesImpl cellWatches;

   public CellWatchesAccessor(CTCellWatchesImpl cellWatches, int selector)
   {
      this.selector = selector;
      this.cellWatches = cellWatches;
   }

   public final Object apply(Object obj)
   {
      int selector = this.selector;
      CTCellWatchesImpl cellWatches = this.cellWatches;
      int intValue = (int)obj;
      switch(selector)
      {
         case 0:
         return cellWatches.getCellWatchArray(intValue);
         default:
         return cellWatches.insertNewCellWatch(intValue);
      }
   }
}
