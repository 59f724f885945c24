/*
 * Abstract subclass of BaseWidget that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseWidget extends BaseWidget {
}
