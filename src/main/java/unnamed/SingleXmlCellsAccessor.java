/*
 * Adapts a CTSingleXmlCellsImpl to a Function over integer indexes. classId 0 reads the
 * single-XML-cell element at the given index, and any other id inserts a new one at that index and
 * returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;

public final class SingleXmlCellsAccessor implements Function {
    public final int classId;
    public final CTSingleXmlCellsImpl cells;

    public SingleXmlCellsAccessor(CTSingleXmlCellsImpl cells, int classId) {
        this.classId = classId;
        this.cells = cells;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.classId;
        CTSingleXmlCellsImpl cells = this.cells;
        int intValue = ((Integer) value).intValue();
        switch (i) {
            case 0:
                return cells.getSingleXmlCellArray(intValue);
            default:
                return cells.insertNewSingleXmlCell(intValue);
        }
    }
}
