package unnamed;

/**
 * Holds only static state, set up once on first use of the class.
 */
public abstract class AppConstants {
    public static final BackgroundDispatcher DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = BackgroundDispatcher.INSTANCE;
        // Reading the field makes sure RandomCache is initialized.
        int ignored = RandomCache.counter;
    }
}
