/*
 * Stores a cursor and two arguments for a later get(), which passes them to one of two static
 * Cursor helpers; the constructor used fixes mode, choosing both the helper and the cast of
 * option.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Supplier;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorValueSupplier implements Supplier
{
	public final int mode;

	public final Cursor cursor;

	public final String name;

	public final Serializable option;

	public CursorValueSupplier(Cursor cursor, QName name, String value)
	{
		this.mode = 0;
		this.cursor = cursor;
		// Here option holds the QName and name holds the value string.
		this.option = name;
		this.name = value;
	}

	public CursorValueSupplier(Cursor cursor, String name, XmlOptions options)
	{
		this.mode = 1;
		this.cursor = cursor;
		this.name = name;
		this.option = options;
	}

	@Override
	public final Object get()
	{
		switch (mode)
		{
		case 0:
			return Cursor.O0(cursor, (QName)option, name);

		default:
			return Cursor.o0(cursor, name, (XmlOptions)option);
		}
	}
}
