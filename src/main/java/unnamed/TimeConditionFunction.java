/*
 * Function over an index on the bound time condition list: variant 0 returns the cond element at
 * that index, and any other variant inserts a new cond there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;

public final class TimeConditionFunction
implements Function {
    public final int variant;
    public final CTTLTimeConditionListImpl impl;

    public TimeConditionFunction(CTTLTimeConditionListImpl cTTLTimeConditionListImpl, int n) {
        this.variant = n;
        this.impl = cTTLTimeConditionListImpl;
    }

    @Override
    public final Object apply(Object object) {
        // A null index throws NullPointerException on unboxing.
        int n = (Integer)object;
        switch (this.variant) {
            default: {
                return ((CTTLTimeConditionListImpl)this.impl).insertNewCond(n);
            }
            case 0: 
        }
        return ((CTTLTimeConditionListImpl)this.impl).getCondArray(n);
    }
}
