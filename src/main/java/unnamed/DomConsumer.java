/*
 * Passes each `DomImpl.Dom` it receives, together with a fixed SOAP part, key and value, to one of
 * two static `DomImpl` helpers chosen by `mode`.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class DomConsumer implements Consumer {

    /**
     * Mode 0 calls DomImpl.L; any other value calls DomImpl.n.
     */
    public final int mode;

    public final SOAPPart part;

    public final String key;
    public final String value;

    public DomConsumer(SOAPPart soapPart, String key, String value, int i) {
        mode = i;
        part = soapPart;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int i = mode;
        SOAPPart soapPart = part;
        String str = key;
        String str2 = value;
        // Any input that is not a DomImpl.Dom throws ClassCastException before either helper runs.
        DomImpl.Dom dom = (DomImpl.Dom) obj;
        switch(i) {
            default:
                DomImpl.n(soapPart, str, str2, dom);
                return;
            case 0:
                DomImpl.L(soapPart, str, str2, dom);
                return;
        }
    }
}
