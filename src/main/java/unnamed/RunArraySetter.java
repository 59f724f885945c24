/*
 * Writes an element into one indexed child array of a WordprocessingML simple field, acting as a
 * BiConsumer of index and element. The target array is fixed at construction by arrayKind and is
 * one of thirty child kinds. These range from runs and hyperlinks to tracked-change ranges,
 * comment ranges, permissions and math. accept unboxes the index, casts the element to the type
 * that array holds, and calls the matching setter on the stored field.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class RunArraySetter implements BiConsumer {
   // Selects which child array of the simple field is written.
   public final int arrayKind;
   public final CTSimpleFieldImpl simpleField;

   public RunArraySetter(CTSimpleFieldImpl simpleField, int arrayKind) {
      this.arrayKind = arrayKind;
      this.simpleField = simpleField;
   }

   /**
    * index must be a non-null Integer, or unboxing throws NullPointerException before any setter
    * runs. A value of the wrong type fails its cast with ClassCastException.
    */
   @Override
   public final void accept(Object index, Object value) {
      // Several kinds share an element type: del, moveTo and ins all take CTRunTrackChange, and
      // the custom XML range starts all take CTTrackChange. The cast cannot tell these apart, so
      // arrayKind alone decides which array is written.
      switch(this.arrayKind) {
      case 0:
         // Each setter replaces the existing element at the index rather than appending, so the
         // index must already be within that array's current size.
         this.simpleField.setProofErrArray(((Integer)index).intValue(), (CTProofErr)value);
         return;
      case 1:
         this.simpleField.setFldSimpleArray(((Integer)index).intValue(), (CTSimpleField)value);
         return;
      case 2:
         this.simpleField.setSubDocArray(((Integer)index).intValue(), (CTRel)value);
         return;
      case 3:
         this.simpleField.setBdoArray(((Integer)index).intValue(), (CTBdoContentRun)value);
         return;
      case 4:
         // Move range starts take CTMoveBookmark, comment and move range ends take CTMarkupRange,
         // and custom XML range ends take CTMarkup.
         this.simpleField.setMoveToRangeStartArray(((Integer)index).intValue(), (CTMoveBookmark)value);
         return;
      case 5:
         this.simpleField.setDelArray(((Integer)index).intValue(), (CTRunTrackChange)value);
         return;
      case 6:
         this.simpleField.setPermEndArray(((Integer)index).intValue(), (CTPerm)value);
         return;
      case 7:
         this.simpleField.setCustomXmlArray(((Integer)index).intValue(), (CTCustomXmlRun)value);
         return;
      case 8:
         this.simpleField.setCustomXmlInsRangeStartArray(((Integer)index).intValue(), (CTTrackChange)value);
         return;
      case 9:
         this.simpleField.setCustomXmlInsRangeEndArray(((Integer)index).intValue(), (CTMarkup)value);
         return;
      case 10:
         this.simpleField.setMoveToArray(((Integer)index).intValue(), (CTRunTrackChange)value);
         return;
      case 11:
         this.simpleField.setPermStartArray(((Integer)index).intValue(), (CTPermStart)value);
         return;
      case 12:
         this.simpleField.setCommentRangeStartArray(((Integer)index).intValue(), (CTMarkupRange)value);
         return;
      case 13:
         this.simpleField.setDirArray(((Integer)index).intValue(), (CTDirContentRun)value);
         return;
      case 14:
         this.simpleField.setCommentRangeEndArray(((Integer)index).intValue(), (CTMarkupRange)value);
         return;
      case 15:
         this.simpleField.setMoveFromRangeEndArray(((Integer)index).intValue(), (CTMarkupRange)value);
         return;
      case 16:
         this.simpleField.setCustomXmlMoveFromRangeEndArray(((Integer)index).intValue(), (CTMarkup)value);
         return;
      case 17:
         this.simpleField.setMoveToRangeEndArray(((Integer)index).intValue(), (CTMarkupRange)value);
         return;
      case 18:
         this.simpleField.setCustomXmlMoveToRangeStartArray(((Integer)index).intValue(), (CTTrackChange)value);
         return;
      case 19:
         this.simpleField.setHyperlinkArray(((Integer)index).intValue(), (CTHyperlink)value);
         return;
      case 20:
         this.simpleField.setCustomXmlDelRangeEndArray(((Integer)index).intValue(), (CTMarkup)value);
         return;
      case 21:
         this.simpleField.setSdtArray(((Integer)index).intValue(), (CTSdtRun)value);
         return;
      case 22:
         this.simpleField.setRArray(((Integer)index).intValue(), (CTR)value);
         return;
      case 23:
         this.simpleField.setSmartTagArray(((Integer)index).intValue(), (CTSmartTagRun)value);
         return;
      case 24:
         this.simpleField.setOMathArray(((Integer)index).intValue(), (CTOMath)value);
         return;
      case 25:
         this.simpleField.setCustomXmlMoveFromRangeStartArray(((Integer)index).intValue(), (CTTrackChange)value);
         return;
      case 26:
         this.simpleField.setMoveFromRangeStartArray(((Integer)index).intValue(), (CTMoveBookmark)value);
         return;
      case 27:
         this.simpleField.setInsArray(((Integer)index).intValue(), (CTRunTrackChange)value);
         return;
      case 28:
         this.simpleField.setCustomXmlDelRangeStartArray(((Integer)index).intValue(), (CTTrackChange)value);
         return;
      // Any arrayKind outside 0 to 28 writes to the math paragraph array.
      default:
         this.simpleField.setOMathParaArray(((Integer)index).intValue(), (CTOMathPara)value);
      }
   }
}
