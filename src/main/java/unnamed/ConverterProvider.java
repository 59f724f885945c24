/*
 * Implements a Kotlin Function0 that looks up the EnumConverter registered as a type converter on
 * a Room database and returns it, throwing IllegalStateException when none is registered. Every
 * branch of the switch runs the same lookup, so the result does not depend on kind.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the EnumConverter registered with owner. RoomHistoryDao builds one with kind 2 and
 * wraps it in a kotlin.Lazy.
 */
public final class ConverterProvider implements Function0<EnumConverter> {
    /**
     * Selects a switch branch in invoke; 0, 1 and 2 have their own branches and any other value
     * uses the default.
     */
    public final int kind;

    /**
     * Database whose type converters are searched; it is read again on each invoke call, with no
     * caching in this class.
     */
    public final RoomDatabase owner;

    public ConverterProvider(RoomDatabase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final EnumConverter invoke() {
        return switch (kind) {
            case 0 -> {
                // The Java class is turned into a KClass through Reflection because
                // getTypeConverter here takes a Kotlin class.
                Object converter = owner
                        .getTypeConverter(Reflection.getOrCreateKotlinClass(EnumConverter.class));
                if (converter != null) {
                    // The cast assumes the object registered under that class is an EnumConverter;
                    // any other object would raise ClassCastException.
                    yield (EnumConverter) converter;
                } else {
                    // A missing converter is reported as an IllegalStateException.
                    throw new IllegalStateException("Required value was null.");
                }
            }

            case 1 -> {
                Object converter = owner
                        .getTypeConverter(Reflection.getOrCreateKotlinClass(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }

            case 2 -> {
                Object converter = owner
                        .getTypeConverter(Reflection.getOrCreateKotlinClass(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }

            default -> {
                Object converter = owner
                        .getTypeConverter(Reflection.getOrCreateKotlinClass(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }
        };
    }
}
