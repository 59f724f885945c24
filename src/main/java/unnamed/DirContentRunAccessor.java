/*
 * Exposes a CTDirContentRunImpl as a one-argument function keyed by an int index, with the
 * selector set at construction picking one of thirty child-element operations. Most element kinds
 * have a getter that returns the existing element at the index and an insert that creates a new
 * element there and returns it. The two are often adjacent, but not always.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class DirContentRunAccessor implements Function
{
   public final int selector;
   public final CTDirContentRunImpl contentRun;

   public DirContentRunAccessor(CTDirContentRunImpl contentRun, int selector)
   {
      this.selector = selector;
      this.contentRun = contentRun;
   }

   public final Object apply(Object obj)
   {
      int selector = this.selector;
      CTDirContentRunImpl contentRun = this.contentRun;
      // The argument must be an Integer; null or another type throws before any element is read.
      int intValue = (int)obj;
      switch(selector)
      {
         // Move-from range ends have only a getter here; no selector inserts one.
         case 0:
         return contentRun.getMoveFromRangeEndArray(intValue);
         case 1:
         return contentRun.getPermEndArray(intValue);
         case 2:
         return contentRun.insertNewPermEnd(intValue);
         case 3:
         return contentRun.getCustomXmlArray(intValue);
         case 4:
         return contentRun.insertNewCustomXml(intValue);
         case 5:
         return contentRun.getHyperlinkArray(intValue);
         case 6:
         return contentRun.getMoveFromArray(intValue);
         case 7:
         return contentRun.insertNewMoveFrom(intValue);
         case 8:
         return contentRun.getBdoArray(intValue);
         case 9:
         return contentRun.insertNewBdo(intValue);
         case 10:
         return contentRun.getCustomXmlInsRangeEndArray(intValue);
         case 11:
         return contentRun.insertNewCustomXmlInsRangeEnd(intValue);
         case 12:
         return contentRun.getCustomXmlMoveFromRangeStartArray(intValue);
         case 13:
         return contentRun.insertNewCustomXmlMoveFromRangeStart(intValue);
         // Hyperlink insertion sits here, far from its getter at selector 5.
         case 14:
         return contentRun.insertNewHyperlink(intValue);
         case 15:
         return contentRun.getCommentRangeStartArray(intValue);
         case 16:
         return contentRun.insertNewCommentRangeStart(intValue);
         case 17:
         return contentRun.getDelArray(intValue);
         case 18:
         return contentRun.insertNewDel(intValue);
         case 19:
         return contentRun.getProofErrArray(intValue);
         case 20:
         return contentRun.insertNewProofErr(intValue);
         case 21:
         return contentRun.getCustomXmlDelRangeEndArray(intValue);
         case 22:
         return contentRun.insertNewCustomXmlDelRangeEnd(intValue);
         case 23:
         return contentRun.getBookmarkStartArray(intValue);
         case 24:
         return contentRun.insertNewBookmarkStart(intValue);
         case 25:
         return contentRun.getBookmarkEndArray(intValue);
         case 26:
         return contentRun.insertNewBookmarkEnd(intValue);
         // Move-to range ends likewise have only a getter.
         case 27:
         return contentRun.getMoveToRangeEndArray(intValue);
         case 28:
         return contentRun.getMoveToRangeStartArray(intValue);
         // Any selector above 28, or a negative one, lands here and inserts a move-to range start.
         default:
         return contentRun.insertNewMoveToRangeStart(intValue);
      }
   }
}
