/*
 * Function of three untyped arguments returning an untyped result.
 */
package unnamed;

public interface TripleFunction extends FunctionMarker {
    Object apply(Object first, Object second, Object third);
}
