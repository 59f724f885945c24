/*
 * Abstract base whose constructor passes zero and null values for every BaseReference constructor
 * argument.
 */
package unnamed;

public abstract class AbstractBase extends BaseReference implements ReferenceContract {
    protected AbstractBase() {
        super(0, null, null, null, 0);
    }
}
