/*
 * Pairs a presized StringBuilder with a mutable boolean flag that starts false.
 */
package unnamed;

public final class TextBuffer {

    public final StringBuilder text = new StringBuilder(TextDefaults.INITIAL_CAPACITY);
    public boolean changed = false;

}
