/*
 * Concrete ConfigurableBase with a no-argument constructor and one that hands given BaseSettings
 * to the parent.
 */
package unnamed;

public class DefaultConfigurable extends ConfigurableBase {

    public DefaultConfigurable() {
        super();
    }

    public DefaultConfigurable(final BaseSettings src) {
        super(src);
    }
}
