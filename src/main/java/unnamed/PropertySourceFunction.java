/*
 * Function with two unrelated modes chosen by constructor. Kind 0 passes a DOM node, a SOAP
 * element and two strings to DomImpl.T. Kind 1 looks up a property in the given PropertySource: if
 * the name resolveFirst picks from the list is present there, that name is read, otherwise the
 * primary key. A per-thread guard in the environment stops a source's containsProperty from
 * re-entering this lookup on the same thread.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class PropertySourceFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final String key;

    /**
     * Kind 0; the second string lands in second, the first in key.
     */
    public PropertySourceFunction(SOAPElement sOAPElement, String str, String str2) {
        this.kind = 0;
        this.first = sOAPElement;
        this.key = str;
        this.second = str2;
    }

    /**
     * Kind 1; key is the primary property name used when no alternate applies.
     */
    public PropertySourceFunction(PropertyEnvironment environment, List list, String str) {
        this.kind = 1;
        this.first = environment;
        this.second = list;
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        boolean containsProperty;
        int i = this.kind;
        String str = this.key;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                SOAPElement sOAPElement = (SOAPElement) obj3;
                String str2 = (String) obj2;
                DomImpl.Dom dom = (DomImpl.Dom) obj;
                return DomImpl.T(sOAPElement, str, str2, dom);
            default:
                PropertyEnvironment environment = (PropertyEnvironment) obj3;
                List list = (List) obj2;
                PropertySource source = (PropertySource) obj;
                environment.getClass();
                // An empty list goes straight to key. Example: with list ["a", "b"], if
                // resolveFirst yields "b" and the source contains "b", the value for "b" is
                // returned; otherwise key is read.
                if (!list.isEmpty()) {
                    // A null result from resolveFirst stays null through Objects.toString, which
                    // skips the alternate check entirely.
                    String str3 = Objects.toString(source.resolveFirst(list), null);
                    if (str3 != null) {
                        // sourceGuard holds the source currently inside containsProperty on this
                        // thread, or null when none is.
                        ThreadLocal threadLocal = (ThreadLocal) environment.sourceGuard;
                        PropertySource recursiveSource = (PropertySource) threadLocal.get();
                        checked: {
                            if (recursiveSource == null) {
                                threadLocal.set(source);
                                // A failed lookup falls through to the recursion warning below.
                                failed: {
                                    try {
                                        containsProperty = source.containsProperty(str3);
                                    } catch (Exception e) {
                                        BaseLogger logger = LoggerHolder.logger;
                                        logger.getClass();
                                        String fqcn = BaseLogger.FQCN;
                                        LogLevel level = LogLevel.WARN;
                                        if (logger.isEnabled(level)) {
                                            LogMessage message = logger.messageFactory.newMessage(
                                                    "Failed to retrieve Log4j property {} from property source {}.",
                                                    str3, source, e);
                                            logger.logMessage(fqcn, level, null, message, message.getThrowable());
                                        }
                                        break failed;
                                    } finally {
                                        // Cleared in finally so the guard is released whether
                                        // containsProperty returns or throws.
                                        threadLocal.remove();
                                    }
                                    break checked;
                                }
                            }
                            // Reached when another source already holds the guard; the alternate
                            // name is then treated as absent and key is read instead.
                            LoggerHolder.logger.warn("Recursive call to `containsProperty()` from property source {}.", recursiveSource);
                            containsProperty = false;
                        }
                        if (containsProperty) {
                            return environment.readProperty(source, str3);
                        }
                    }
                }
                return environment.readProperty(source, str);
        }
    }
}
