/*
 * Yields FormattedThrowable values by name with arguments, or by lookup.
 */
package unnamed;

public abstract interface OperationFactory
{
	public abstract FormattedThrowable invoke(String name,Object... args);

	public abstract FormattedThrowable lookup(String object);
}
