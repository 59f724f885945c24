package unnamed;

/**
 * Supplies the EnumConverter registered with owner. RoomHistoryDao builds one with kind 2 and
 * wraps it in a LazyHolder.
 */
public final class ConverterProvider implements QueueTask {
    public final int kind;

    public final ht1 owner;

    public ConverterProvider(ht1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getConverter() {
        // Every kind, including unknown ones, looks up the same EnumConverter class, so kind does
        // not change the result.
        return switch (kind) {
            case 0 -> {
                Object converter = owner
                        .getTypeConverter(ClassReferences.get(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    // A missing converter is reported through StateChecks.fail; null is yielded
                    // only if that call returns.
                    StateChecks.fail("Required value was null.");
                    yield null;
                }
            }

            case 1 -> {
                Object converter = owner
                        .getTypeConverter(ClassReferences.get(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    StateChecks.fail("Required value was null.");
                    yield null;
                }
            }

            case 2 -> {
                Object converter = owner
                        .getTypeConverter(ClassReferences.get(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    StateChecks.fail("Required value was null.");
                    yield null;
                }
            }

            default -> {
                Object converter = owner
                        .getTypeConverter(ClassReferences.get(EnumConverter.class));
                if (converter != null) {
                    yield (EnumConverter) converter;
                } else {
                    StateChecks.fail("Required value was null.");
                    yield null;
                }
            }
        };
    }
}
