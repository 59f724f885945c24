/*
 * Defers reading one array count from a background fill style list: get() calls the sizeOf method
 * picked by kind and boxes the int.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

// Supplies the size of the fill list selected by kind.
public final class SizeSupplier implements Supplier
{
	public final int kind;

	public final CTBackgroundFillStyleListImpl impl;

	public SizeSupplier(CTBackgroundFillStyleListImpl impl, int kind)
	{
		this.kind = kind;
		this.impl = impl;
	}

	@Override
	public final Object get()
	{
		int y;

		switch (this.kind)
		{
		case 0:
			y = impl.sizeOfNoFillArray();
			break;
		case 1:
			y = impl.sizeOfGradFillArray();
			break;
		case 2:
			y = impl.sizeOfPattFillArray();
			break;
		case 3:
			y = impl.sizeOfSolidFillArray();
			break;
		case 4:
			y = impl.sizeOfBlipFillArray();
			break;
		// Kind 5 and any value outside 0 through 4 read the group fill count.
		default:
			y = impl.sizeOfGrpFillArray();
		}

		return Integer.valueOf(y);
	}
}
