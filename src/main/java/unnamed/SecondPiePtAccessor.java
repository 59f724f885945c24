/*
 * Exposes a CTCustSplitImpl's second-pie point list as a function over an int index: selector 0
 * returns the existing point at that index, and any other selector inserts a new point there and
 * returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;

public final class SecondPiePtAccessor implements Function
{
   public final int selector;
   public final CTCustSplitImpl custSplit;

   public SecondPiePtAccessor(CTCustSplitImpl custSplit, int selector)
   {
      this.selector = selector;
      this.custSplit = custSplit;
   }

   public final Object apply(Object obj)
   {
      int selector = this.selector;
      CTCustSplitImpl custSplit = this.custSplit;
      int intValue = (int)obj;
      switch(selector)
      {
         case 0:
         return custSplit.getSecondPiePtArray(intValue);
         default:
         return custSplit.insertNewSecondPiePt(intValue);
      }
   }
}
