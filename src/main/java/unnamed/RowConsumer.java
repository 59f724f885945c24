/*
 * Callback that receives a row item and its index when that row changes.
 */
package unnamed;

public interface RowConsumer {

    void onRowChanged(final RowItem row, final int index);
}
