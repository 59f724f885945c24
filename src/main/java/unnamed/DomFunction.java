/*
 * Applies one of three DomImpl static helpers to a DOM node together with a SOAP part fixed at
 * construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;

public final class DomFunction implements Function {
    public final int kind;
    public final SOAPPart part;

    public DomFunction(SOAPPart sOAPPart, int i) {
        this.kind = i;
        this.part = sOAPPart;
    }

    public final Object apply(Object obj) {
        int i = this.kind;
        SOAPPart sOAPPart = this.part;
        DomImpl.Dom dom = (DomImpl.Dom) obj;
        switch (i) {
            case 0:
                return DomImpl.m(sOAPPart, dom);
            case 1:
                return DomImpl.o(sOAPPart, dom);
            // Kinds 0 and 1 select m and o; every other value uses S0.
            default:
                return DomImpl.S0(sOAPPart, dom);
        }
    }
}
