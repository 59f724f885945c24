/*
 * Removes the entry at a given index from one list in a WordprocessingML settings element, acting
 * as a Consumer of the index. The list is fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;

public final class SettingsItemRemover implements Consumer {
   // Selects which list of the settings an index is removed from.
   public final int operation;
   public final CTSettingsImpl settings;

   public SettingsItemRemover(CTSettingsImpl settings, int operation) {
      this.operation = operation;
      this.settings = settings;
   }

   @Override
   public final void accept(Object index) {
      // 0 targets attached schemas, 1 active writing styles, and any other value smart tag types;
      // the index is cast to Integer before each call.
      switch(this.operation) {
      case 0:
         this.settings.removeAttachedSchema((Integer)index);
         return;
      case 1:
         this.settings.removeActiveWritingStyle((Integer)index);
         return;
      default:
         this.settings.removeSmartTagType((Integer)index);
      }
   }
}
