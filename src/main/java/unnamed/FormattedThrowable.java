/*
 * Serializable error contract exposing its message, cause, a format pattern and that pattern's
 * arguments.
 */
package unnamed;

import java.io.Serializable;

public interface FormattedThrowable extends Serializable {
    public abstract String getMessage();

    public abstract Throwable getCause();

    public abstract String getFormat();

    public abstract Object[] getArgs();
}
