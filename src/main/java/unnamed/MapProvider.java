/*
 * Declares one accessor that returns a raw, untyped Map.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    public Map getMap();
}
