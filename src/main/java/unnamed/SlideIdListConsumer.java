/*
 * Feeds slide list entries, along with the slide show and a HashMap shared across calls, into a
 * static XMLSlideShow routine. Selector 0 takes slide master id entries and calls b; any other
 * selector takes slide id entries and calls d.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideMasterIdListEntry;

public final class SlideIdListConsumer implements Consumer
{
   public final int selector;
   public final XMLSlideShow slideShow;
   public final HashMap idMap;

   public SlideIdListConsumer(XMLSlideShow slideShow, HashMap idMap, int selector)
   {
      this.selector = selector;
      this.slideShow = slideShow;
      this.idMap = idMap;
   }

   public final void accept(Object obj)
   {
      int selector = this.selector;
      HashMap idMap = this.idMap;
      XMLSlideShow slideShow = this.slideShow;
      switch (selector)
      {
         case 0:
         // An entry of the wrong type for the selector fails this cast with ClassCastException.
         XMLSlideShow.b(slideShow, idMap, (CTSlideMasterIdListEntry)obj);
         return;
         default:
         XMLSlideShow.d(slideShow, idMap, (CTSlideIdListEntry)obj);
      }
   }
}
