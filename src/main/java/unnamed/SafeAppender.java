/*
 * Appends a value to a StringBuilder through the overload that matches its runtime type, and
 * returns false without appending for types it does not handle. java.sql.Time and java.sql.Date
 * are resolved by name once at class load, so the code still runs where they are absent.
 */
package unnamed;

import java.time.temporal.Temporal;

public abstract class SafeAppender {
    public static final Class SQL_TIME_CLASS;
    public static final Class SQL_DATE_CLASS;

    public static boolean appendValue(StringBuilder logTag, Object modelToStringElement) {
        // A null value is cast to String, and StringBuilder.append(String) writes the four
        // characters null for it.
        if (modelToStringElement == null || modelToStringElement instanceof String) {
            logTag.append((String) modelToStringElement);
        } else if (modelToStringElement instanceof BuilderAppendable) {
            ((BuilderAppendable) modelToStringElement).appendTo(logTag);
        } else if (modelToStringElement instanceof CharSequence) {
            // Reached only when the value is neither a String nor a BuilderAppendable, so a type
            // that is both uses appendTo instead.
            logTag.append((CharSequence) modelToStringElement);
        } else if (modelToStringElement instanceof Integer) {
            logTag.append(((Integer) modelToStringElement).intValue());
        } else if (modelToStringElement instanceof Long) {
            logTag.append(((Long) modelToStringElement).longValue());
        } else if (modelToStringElement instanceof Double) {
            logTag.append(((Double) modelToStringElement).doubleValue());
        } else if (modelToStringElement instanceof Boolean) {
            logTag.append(((Boolean) modelToStringElement).booleanValue());
        } else if (modelToStringElement instanceof Character) {
            logTag.append(((Character) modelToStringElement).charValue());
        } else if (modelToStringElement instanceof Short) {
            // There is no short overload, so the short widens to int and its decimal digits are
            // appended.
            logTag.append(((Short) modelToStringElement).shortValue());
        } else if (modelToStringElement instanceof Float) {
            logTag.append(((Float) modelToStringElement).floatValue());
        } else if (modelToStringElement instanceof Byte) {
            logTag.append(((Byte) modelToStringElement).byteValue());
        } else if ((SQL_TIME_CLASS == null || !SQL_TIME_CLASS.isAssignableFrom(modelToStringElement.getClass())) && ((SQL_DATE_CLASS == null || !SQL_DATE_CLASS.isAssignableFrom(modelToStringElement.getClass())) && !(modelToStringElement instanceof Temporal))) {
            return false;
        } else {
            logTag.append(modelToStringElement);
        }
        return true;
    }

    /**
     * Caps both content and buffer: content longer than maxSize is cut to maxSize chars, then
     * trimToSize drops the extra capacity. A null builder is ignored.
     */
    public static void trimBuilder(StringBuilder builder, int maxSize) {
        // Example: with capacity 100, length 80 and maxSize 50, the length is set to 50 and
        // trimToSize is asked to shrink the capacity; with capacity 40 and maxSize 50 the builder
        // is left untouched.
        if (builder != null && builder.capacity() > maxSize) {
            builder.setLength(Math.min(builder.length(), maxSize));
            builder.trimToSize();
        }
    }

    static {
        Class cl;
        try {
            cl = Class.forName("java.sql.Time");
        } catch (ClassNotFoundException e) {
            cl = null;
        }
        SQL_TIME_CLASS = cl;
        try {
            cl = Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            cl = null;
        }
        SQL_DATE_CLASS = cl;
    }
}
