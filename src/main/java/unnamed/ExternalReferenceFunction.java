/*
 * Maps an `Integer` index to an external-reference element of one bound
 * `CTExternalReferencesImpl`. Mode 0 reads the element already at that index, and any other mode
 * inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

public final class ExternalReferenceFunction implements Function {
    public final int mode;

    public final CTExternalReferencesImpl references;

    public ExternalReferenceFunction(CTExternalReferencesImpl impl, int i) {
        mode = i;
        references = impl;
    }

    @Override
    public final Object apply(Object o) {
        int intValue;
        int i = mode;
        CTExternalReferencesImpl externalReferencesImpl = references;
        switch(i) {
            default:
                // Unboxing fails with NullPointerException on a null input; the insert call
                // decides how out-of-range indexes are handled.
                intValue = ((Integer) o).intValue();
                return externalReferencesImpl.insertNewExternalReference(intValue);
            case 0:
                intValue = ((Integer) o).intValue();
                return externalReferencesImpl.getExternalReferenceArray(intValue);
        }
    }
}
