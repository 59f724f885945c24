/*
 * Maps an Integer index to a pivot-area reference element. Depending on kind, it either reads the
 * existing reference at that index or inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;

public final class PivotAreaReferencesFunction implements Function {
    public final int kind;
    public final CTPivotAreaReferencesImpl references;

    public PivotAreaReferencesFunction(CTPivotAreaReferencesImpl cTPivotAreaReferencesImpl, int kind) {
        this.kind = kind;
        this.references = cTPivotAreaReferencesImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reads the reference array at the index. Any other kind inserts a new reference at
        // the index and returns it.
        switch (kind) {
            case 0:
                return references.getReferenceArray(((Integer) obj).intValue());
            default:
                return references.insertNewReference(((Integer) obj).intValue());
        }
    }
}
