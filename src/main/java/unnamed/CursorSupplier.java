/*
 * Defers one static Cursor call, made with the stored cursor and options, until get is invoked.
 * The index set at construction chooses among five such calls, with 4 and any other value taking
 * the last one. Each get makes the call again; nothing is cached.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorSupplier implements Supplier {

    public final int index;
    public final Cursor cursor;
    public final XmlOptions options;

    public CursorSupplier(final Cursor cursor, final XmlOptions options, final int index) {
        this.index = index;
        this.cursor = cursor;
        this.options = options;
    }

    @Override
    public final Object get() {
        return switch (this.index) {
            case 0 -> Cursor.F0(this.cursor, this.options);
            case 1 -> Cursor.P0(this.cursor, this.options);
            case 2 -> Cursor.S0(this.cursor, this.options);
            case 3 -> Cursor.l1(this.cursor, this.options);
            default -> Cursor.x1(this.cursor, this.options);
        };
    }
}
