/*
 * Builds range errors for numbers, with convenience constructors that choose the error type and
 * pass through to the two RangeException constructors.
 */
package unnamed;

public class NumberRangeException extends RangeException {
    // The int argument only selects this overload; both of its variants make the same call.
    public NumberRangeException(RangeErrorType type, Number actual, Number bound, int variant) {
        super(type, actual, bound);
    }

    public NumberRangeException(RangeErrorType type, Number actual, Number min, Number max) {
        super(type, actual, min, max);
    }

    public NumberRangeException(Number value, Number bound, boolean isMin) {
        // isMin true gives NUMBER_TOO_SMALL; false gives the bound-excluded variant.
        this(isMin ? RangeErrorType.NUMBER_TOO_SMALL : RangeErrorType.NUMBER_TOO_SMALL_BOUND_EXCLUDED, value, bound, 1);
    }

    public NumberRangeException(Double value) {
        // This form always reports NUMBER_TOO_LARGE against a fixed bound of 1.5.
        this(RangeErrorType.NUMBER_TOO_LARGE, value, Double.valueOf(1.5), 0);
    }

    public NumberRangeException(Double value, Number minValue, Number maxValue) {
        this(RangeErrorType.OUT_OF_RANGE_SIMPLE, value, minValue, maxValue);
    }
}
