/*
 * Consumer that removes one reference, at the given Integer index, from the held Word section
 * properties: footer references when kind is 0, header references for any other kind.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSectPrImpl;

public final class SectionReferenceRemover implements Consumer {

    public final CTSectPrImpl section;

    public final int kind;

    public SectionReferenceRemover(CTSectPrImpl cTSectPrImpl, int i2) {
        this.kind = i2;
        this.section = cTSectPrImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i2 = this.kind;
        CTSectPrImpl cTSectPrImpl = this.section;
        // The input must be an Integer; a null fails while unboxing.
        int index = (Integer) obj;
        switch (i2) {
            case 0:
                cTSectPrImpl.removeFooterReference(index);
                return;
            default:
                cTSectPrImpl.removeHeaderReference(index);
                return;
        }
    }
}
