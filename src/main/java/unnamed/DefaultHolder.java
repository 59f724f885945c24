/*
 * Keeps a single shared DefaultHolder, created when the class is initialized.
 */
package unnamed;

public final class DefaultHolder extends HolderBase {
    public static final DefaultHolder INSTANCE;
    
    static {
        INSTANCE = new DefaultHolder();
    }
}
