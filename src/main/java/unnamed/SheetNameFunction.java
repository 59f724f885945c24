/*
 * Maps an Integer index to an external-sheet-name element, either reading the existing one or
 * inserting a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;

public final class SheetNameFunction implements Function {
    public final int kind;
    public final CTExternalSheetNamesImpl sheetNames;

    public SheetNameFunction(CTExternalSheetNamesImpl cTExternalSheetNamesImpl, int i) {
        this.kind = i;
        this.sheetNames = cTExternalSheetNamesImpl;
    }

    public final Object apply(Object obj) {
        int i = this.kind;
        CTExternalSheetNamesImpl cTExternalSheetNamesImpl = this.sheetNames;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return cTExternalSheetNamesImpl.getSheetNameArray(intValue);
            // Any kind other than 0 inserts a new entry at the index, pushing existing names at or
            // after it one place later.
            default:
                return cTExternalSheetNamesImpl.insertNewSheetName(intValue);
        }
    }
}
