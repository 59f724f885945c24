/*
 * Maps an `Integer` index to an ignored-error element of one bound `CTIgnoredErrorsImpl`. Mode 0
 * reads the existing entry at the index, and any other mode inserts a new entry there and returns
 * it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

public final class IgnoredErrorsFunction implements Function {
    public final int mode;

    public final CTIgnoredErrorsImpl ignoredErrors;

    public IgnoredErrorsFunction(CTIgnoredErrorsImpl impl, int i) {
        mode = i;
        ignoredErrors = impl;
    }

    @Override
    public final Object apply(Object o) {
        int intValue;
        int i = mode;
        CTIgnoredErrorsImpl ctIgnoredErrorsImpl = ignoredErrors;
        switch(i) {
            default:
                // Unboxing throws NullPointerException on a null index before the insert is
                // attempted.
                intValue = ((Integer) o).intValue();
                return ctIgnoredErrorsImpl.insertNewIgnoredError(intValue);
            case 0:
                intValue = ((Integer) o).intValue();
                return ctIgnoredErrorsImpl.getIgnoredErrorArray(intValue);
        }
    }
}
