/*
 * A fixed table of thirteen int values; positional readers depend on this order.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = {16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746,
            2130968747, 2130968935, 2130968936, 2130968938, 2130968939, 2130968941};
}
