/*
 * NumberRangeException subclass whose constructors supply fixed trailing arguments to the
 * superclass: Integer 0 and 1, or 0 and false.
 */
package unnamed;

public final class IntValueHolder extends NumberRangeException
{
	public IntValueHolder(RangeErrorType kind, Integer value)
	{
		super(kind, value, Integer.valueOf(0), 1);
	}

	public IntValueHolder(Integer value)
	{
		super(value, 0, false);
	}

	public IntValueHolder(RangeErrorType type, Number value)
	{
		super(type, value, Integer.valueOf(0), 1);
	}
}
