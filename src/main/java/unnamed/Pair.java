/*
 * Holds two values that cannot be reassigned and compares pairs by value, component by component.
 */
package unnamed;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof Pair)) {
            return false;
        } else {
            // Two pairs are equal only when both components match under Equality.areEqual, with
            // first checked before second.
            Pair<?, ?> cmp = (Pair)obj;
            if (!Equality.areEqual(first, cmp.first)) {
                return false;
            }
            return Equality.areEqual(second, cmp.second);
        }
    }

    public final int hashCode() {
        // Computes 31 times the hash of first plus the hash of second, with null counting as 0.
        // For example, hashes 1 and 2 give 31 + 2 = 33.
        int hash = (first == null ? 0 : first.hashCode()) * 31;
        return hash + (second != null ? second.hashCode() : 0);
    }

    public final String toString() {
        // Produces output such as "(1, 2)"; a null component prints as "null".
        return "(" + first + ", " + second + ")";
    }
}
