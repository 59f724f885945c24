/*
 * Keeps its own HashMap copy of a key-value map and compares instances by content. Object array
 * values are compared and hashed element by element, so two maps holding equal arrays are equal
 * and hash alike. EMPTY is built once from an empty map when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataMap {

    public static final DataMap EMPTY;

    public final HashMap values;

    public DataMap(DataMap dataMap) {
        // getClass() only forces a NullPointerException on a null argument before the copy is
        // made.
        dataMap.getClass();
        values = new HashMap(dataMap.values);
    }

    public DataMap(LinkedHashMap values) {
        values.getClass();
        this.values = new HashMap(values);
    }

    public final boolean containsString(String key) {
        Object obj = values.get(key);
        // A null value and a missing key both give false; since String is final, the check passes
        // only for String values.
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean eq;
        if (this == obj) {
            eq = true;
        } else if (obj != null && DataMap.class.equals(obj.getClass())) {
            HashMap map = ((DataMap) obj).values;
            HashMap values = this.values;
            Set keys = values.keySet();
            if (KotlinIntrinsics.areEqual(keys, map.keySet())) {
                Iterator i = keys.iterator();
                boolean eq2;
                do {
                    if (!i.hasNext()) {
                        return true;
                    }
                    Object next = i.next();
                    Object valThis = values.get(next);
                    Object valThat = map.get(next);
                    // Two nulls count as equal; a null against a non-null value ends the loop with
                    // false.
                    if (valThis != null && valThat != null) {
                        // Arrays go through the deep comparison because an array's own equals
                        // compares identity.
                        if (valThis instanceof Object[] && valThat instanceof Object[]) {
                            eq2 = ArrayEquality.deepEquals((Object[]) valThis, (Object[]) valThat);
                        } else {
                            eq2 = valThis.equals(valThat);
                        }
                    } else {
                        eq2 = valThis == valThat;
                    }
                } while (eq2);
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return eq;
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Object[]) {
                // Key hash XOR deep array hash mirrors the Map.Entry formula, so an array value
                // hashes like an entry would if arrays hashed by content, keeping hashCode
                // consistent with equals.
                hash += Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value);
            } else {
                hash += entry.hashCode();
            }
        }

        // Summing entry hashes makes the result independent of iteration order, and the final
        // multiply keeps equal maps equal.
        return hash * 31;
    }

    @Override
    public final String toString() {
        return StringBuilders.concat(
                new StringBuilder("Data {"),
                EntrySetJoiner.joinToString(
                        this.values.entrySet(),
                        null,
                        null,
                        null,
                        new QueryCallable(5),
                        31
                ),
                "}"
        );
    }

    static {
        LinkedHashMap map = new LinkedHashMap();

        DataMap dataMap = new DataMap(map);
        LifecycleOwnerKt.register(dataMap);
        EMPTY = dataMap;
    }
}
