/*
 * Wraps six static DomImpl operations behind the Function interface. apply casts its argument to
 * DomImpl.Dom and passes it, with the SOAPElement fixed at construction, to the operation the kind
 * code picks, then returns that result unchanged. Kinds 0 to 4 pick S, v0, J, b1 and A0; any other
 * value falls to C0.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class DomFunction2 implements Function {
    public final int kind;
    public final SOAPElement element;

    public DomFunction2(SOAPElement soapElement, int i) {
        this.kind = i;
        this.element = soapElement;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        SOAPElement soapElement1 = this.element;
        DomImpl.Dom dom2 = (DomImpl.Dom)obj;
        switch (i) {
            case 0:
                return DomImpl.S(soapElement1, dom2);
            case 1:
                return DomImpl.v0(soapElement1, dom2);
            case 2:
                return DomImpl.J(soapElement1, dom2);
            case 3:
                return DomImpl.b1(soapElement1, dom2);
            case 4:
                return DomImpl.A0(soapElement1, dom2);
            default:
                return DomImpl.C0(soapElement1, dom2);
        }
    }
}
