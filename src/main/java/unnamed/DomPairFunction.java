/*
 * Binds two Dom nodes and, when applied to a third, passes all three to a static DomImpl routine:
 * selector 0 calls W and any other selector calls R0, returning that routine's result.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class DomPairFunction implements Function {
    public final int selector;
    public final DomImpl.Dom first;
    public final DomImpl.Dom second;
    
    public DomPairFunction(final DomImpl.Dom first, final DomImpl.Dom second, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object apply(final Object o) {
        final int selector = this.selector;
        final DomImpl.Dom second = this.second;
        final DomImpl.Dom first = this.first;
        // A non-Dom argument throws ClassCastException; null passes the cast and reaches the
        // routine.
        final DomImpl.Dom dom = (DomImpl.Dom)o;
        switch (selector) {
            default: {
                return DomImpl.R0(first, second, dom);
            }
            case 0: {
                return DomImpl.W(first, second, dom);
            }
        }
    }
}
