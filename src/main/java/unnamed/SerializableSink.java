/*
 * Abstract sink whose subclasses accept one Serializable value for each write call.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableSink {
    public abstract void write(Serializable serializable);
}
