/*
 * Exposes an array of enum constants as a read-only indexed list. Lookups use each constant's
 * ordinal instead of a scan, so the array must hold every constant at the index equal to its
 * ordinal.
 */
package unnamed;

import java.io.Serializable;

public final class EnumList extends BaseIndexedList implements EnumEntryCollection, Serializable {
    public final Enum[] constants;

    public EnumList(Enum[] enumArr) {
        super(0);
        this.constants = enumArr;
    }

    @Override
    public final int getSize() {
        return this.constants.length;
    }

    @Override
    public final boolean contains(Object obj) {
        Object obj2;
        if (!(obj instanceof Enum)) {
            return false;
        }
        // The element stored at the ordinal is compared by identity, so a constant of another enum
        // type with the same ordinal is not reported as contained.
        int ordinal = ((Enum) obj).ordinal();
        obj2 = ArrayEquality.getOrNull(ordinal, this.constants);
        return obj2 == obj;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.constants;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // Out-of-range indexes, negative ones included, go to the error helper with a message
        // built from the index and the size.
        IndexErrors.outOfBounds(MessageText.describe(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        Object obj2;
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum constant = (Enum) obj;
        int ordinal = constant.ordinal();
        obj2 = ArrayEquality.getOrNull(ordinal, this.constants);
        return obj2 == constant ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Object obj2;
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Each constant sits only at its own ordinal, so the last index is the same as the first.
        Enum constant = (Enum) obj;
        int ordinal = constant.ordinal();
        obj2 = ArrayEquality.getOrNull(ordinal, this.constants);
        return obj2 == constant ? ordinal : -1;
    }
}
