/*
 * Pairs a copy-on-write listener set with one volatile ListenerEntry field, both public.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder
{
	public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

	public volatile ListenerEntry listener;

	public ListenerHolder()
	{
	}
}
