/*
 * Lazy iterator over a chain: the seed supplier gives the first value, each later value is the
 * transform of the previous one, and the chain ends at the first null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator, Marker {
    public final IterableSource source;
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    public int state;
    public Object current;

    public ValueIterator(IterableSource source) {
        this.source = source;
        this.state = -2;
    }

    /**
     * Example: seed 1 and a transform returning x+1, or null after 3, yield 1, 2, 3, then state 0.
     */
    public final void advance() {
        Object value;
        int i = this.state;
        IterableSource iterableSource = source;
        if (i == -2) {
            value = ((ValueSupplier) iterableSource.seedSupplier).supply();
        } else {
            value = ((ValueTransform) iterableSource.nextTransform).transform(current);
        }
        this.current = value;
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (state < 0) {
            this.advance();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state < 0) {
            this.advance();
        }
        // Once state is 0, advance is not called again.
        if (state == 0) throw new NoSuchElementException();
        Object value = current;
        value.getClass();
        // State -1 defers computing the successor until the next hasNext or next call.
        this.state = -1;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
