/*
 * Passes a state source to its base class and keeps one shared MathFunction built with argument
 * 29.
 */
package unnamed;

public final class SharedStateHolder extends StateHolderBase {
    public static final MathFunction DEFAULT_PARAMS;
    
    static {
        DEFAULT_PARAMS = new MathFunction(29);
    }
    
    public SharedStateHolder(final StateSource source) {
        super(source);
    }
}
