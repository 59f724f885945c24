/*
 * Base for key-and-value elements that makes each subclass define hashCode and equals.
 */
package unnamed;

public abstract class ValueKey implements KeyElement, ValueElement
{
	@Override
	public abstract int hashCode();

	@Override
	public abstract boolean equals(Object obj);
}
