/*
 * Function from an Integer index to an entry of a defined names list: mode 0 returns the existing
 * entry at that index, and any other mode inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNamesFunction
implements Function {
    public final int mode;
    public final CTDefinedNamesImpl definedNames;

    public DefinedNamesFunction(CTDefinedNamesImpl cTDefinedNamesImpl, int mode) {
        this.mode = mode;
        this.definedNames = cTDefinedNamesImpl;
    }

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        CTDefinedNamesImpl cTDefinedNamesImpl = this.definedNames;
        // The argument must be a non-null Integer, or the cast or the unboxing throws.
        int index = (Integer)object;
        switch (mode) {
            default: {
                return cTDefinedNamesImpl.insertNewDefinedName(index);
            }
            case 0: 
        }
        return cTDefinedNamesImpl.getDefinedNameArray(index);
    }
}
