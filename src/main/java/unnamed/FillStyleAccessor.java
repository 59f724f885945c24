/*
 * Exposes a CTFillStyleListImpl as a function over an int index. The selector chosen at
 * construction picks a fill kind and whether to read the existing element at that index or insert
 * a new one there. Group fill is read at 0 but inserted at 9.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;

public final class FillStyleAccessor implements Function
{
   public final int selector;
   public final CTFillStyleListImpl fillStyles;

   public FillStyleAccessor(CTFillStyleListImpl fillStyles, int selector)
   {
      this.selector = selector;
      this.fillStyles = fillStyles;
   }

   public final Object apply(Object obj)
   {
      int selector = this.selector;
      CTFillStyleListImpl carray = this.fillStyles;
      // The argument must be an Integer; null or another type throws here.
      int intValue = (int)obj;
      switch(selector)
      {
         case 0:
         return carray.getGrpFillArray(intValue);
         case 1:
         return carray.getSolidFillArray(intValue);
         case 2:
         return carray.insertNewSolidFill(intValue);
         case 3:
         return carray.getBlipFillArray(intValue);
         case 4:
         return carray.insertNewBlipFill(intValue);
         case 5:
         return carray.getGradFillArray(intValue);
         case 6:
         return carray.insertNewGradFill(intValue);
         case 7:
         return carray.getNoFillArray(intValue);
         case 8:
         return carray.insertNewNoFill(intValue);
         case 9:
         return carray.insertNewGrpFill(intValue);
         case 10:
         return carray.getPattFillArray(intValue);
         // Any selector above 10, or a negative one, inserts a pattern fill.
         default:
         return carray.insertNewPattFill(intValue);
      }
   }
}
