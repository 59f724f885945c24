/*
 * Reads or inserts the table style element at a given index of a spreadsheet table style, acting
 * as a Function from index to element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementAccessor implements Function {
   // 0 reads the element at the index, anything else inserts a new one there.
   public final int operation;
   public final CTTableStyleImpl tableStyle;

   public TableStyleElementAccessor(CTTableStyleImpl tableStyle, int operation) {
      this.operation = operation;
      this.tableStyle = tableStyle;
   }

   @Override
   public final Object apply(Object index) {
      // The read case requires an existing element at the index. The insert case shifts later
      // elements up, so the new element ends up at that index.
      switch(this.operation) {
      case 0:
         return this.tableStyle.getTableStyleElementArray(((Integer)index).intValue());
      default:
         return this.tableStyle.insertNewTableStyleElement(((Integer)index).intValue());
      }
   }
}
