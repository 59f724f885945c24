/*
 * Adapts one fill-style list to a Function keyed by an index: the id fixed at construction picks
 * whether apply reads the blip, no, gradient, pattern, solid or group fill at that index, or
 * inserts a new one of that kind there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class BackgroundFillAccessor implements Function {
    public final int id;
    public final CTBackgroundFillStyleListImpl fillList;

    public BackgroundFillAccessor(CTBackgroundFillStyleListImpl fillList, int id) {
        this.id = id;
        this.fillList = fillList;
    }

    @Override
    public final Object apply(Object arg) {
        CTBackgroundFillStyleListImpl list = fillList;
        // The argument must be an Integer. Any other type fails the cast, and null fails unboxing.
        int index = (Integer) arg;
        switch (id) {
            case 0:
                return list.getBlipFillArray(index);
            case 1:
                return list.getNoFillArray(index);
            case 2:
                return list.insertNewNoFill(index);
            case 3:
                return list.getGradFillArray(index);
            case 4:
                return list.insertNewGradFill(index);
            case 5:
                return list.getPattFillArray(index);
            case 6:
                return list.insertNewPattFill(index);
            case 7:
                return list.getSolidFillArray(index);
            case 8:
                return list.insertNewSolidFill(index);
            case 9:
                return list.insertNewBlipFill(index);
            case 10:
                return list.getGrpFillArray(index);
            // Any id other than 0 through 10 lands here, so it inserts a group fill.
            default:
                return list.insertNewGrpFill(index);
        }
    }
}
