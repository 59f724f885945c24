/*
 * Function from an Integer index to a cell style format entry: mode 0 returns the existing entry
 * at that index, and any other mode inserts a new entry there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfFunction
implements Function {
    public final int mode;
    public final CTCellStyleXfsImpl cellStyleXfs;

    public CellStyleXfFunction(CTCellStyleXfsImpl cTCellStyleXfsImpl, int mode) {
        this.mode = mode;
        this.cellStyleXfs = cTCellStyleXfsImpl;
    }

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        CTCellStyleXfsImpl cTCellStyleXfsImpl = this.cellStyleXfs;
        // The argument must be a non-null Integer, or the cast or the unboxing throws.
        int index = (Integer)object;
        switch (mode) {
            default: {
                return cTCellStyleXfsImpl.insertNewXf(index);
            }
            case 0: 
        }
        return cTCellStyleXfsImpl.getXfArray(index);
    }
}
