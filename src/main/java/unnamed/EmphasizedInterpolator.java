/*
 * Derives its unit scale by calling lerp with 0.4, 1.0 and the elapsed fraction.
 */
package unnamed;

public final class EmphasizedInterpolator extends OperationFunction {
    @Override
    public final float unitScale(final float elapsedFraction) {
        return InterpolatorUtils.lerp(0.4f, 1.0f, elapsedFraction);
    }
    
    public EmphasizedInterpolator(final int n) {
        super(n);
    }
}
