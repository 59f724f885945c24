/*
 * Casts its argument to a Bouncy Castle GeneralName and returns whatever TSPTimeStampService.h
 * yields for it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.poifs.crypt.dsig.services.TSPTimeStampService;
import org.bouncycastle.asn1.x509.GeneralName;

public final class TimeStampNameFunction
implements Function {
    @Override
    public final Object apply(Object object) {
        return TSPTimeStampService.h((GeneralName)object);
    }
}
