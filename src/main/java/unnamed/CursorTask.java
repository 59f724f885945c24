/*
 * Wraps one of seven Cursor operations as a Runnable: the constructor fixes an operation code and
 * a cursor, and each call to run dispatches on that code.
 */
package unnamed;

import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorTask implements Runnable {

    public final int operation;

    public final Cursor cursor;

    public CursorTask(int operation, Cursor cursor) {
        this.operation = operation;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        Cursor cursor = this.cursor;
        switch (operation) {
            case 0:
                cursor._clearSelections();
                return;
            case 1:
                cursor._toStartDoc();
                return;
            case 2:
                cursor._toEndDoc();
                return;
            case 3:
                cursor._push();
                return;
            case 4:
                cursor._addToSelection();
                return;
            case 5:
                cursor._dump();
                return;
            // Any code outside 0 to 5, negative ones included, disposes the cursor.
            default:
                cursor._dispose();
        }
    }
}
