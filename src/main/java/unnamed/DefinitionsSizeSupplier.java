/*
 * Supplies the current count of one repeated child of a definitions element, boxed as Integer,
 * with kind choosing which child list is counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsSizeSupplier implements Supplier {
    /**
     * 0 to 4 pick types, port types, services, bindings and messages; any other value counts
     * imports.
     */
    public final int kind;
    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsSizeSupplier(DefinitionsDocumentImpl.DefinitionsImpl definitionsImpl, int i) {
        this.kind = i;
        this.definitions = definitionsImpl;
    }

    /**
     * Each get() queries the live element, so the count reflects additions or removals made since
     * construction.
     */
    public final Object get() {
        int i = this.kind;
        DefinitionsDocumentImpl.DefinitionsImpl definitionsImpl = this.definitions;
        switch (i) {
            case 0:
                return Integer.valueOf(definitionsImpl.sizeOfTypesArray());
            case 1:
                return Integer.valueOf(definitionsImpl.sizeOfPortTypeArray());
            case 2:
                return Integer.valueOf(definitionsImpl.sizeOfServiceArray());
            case 3:
                return Integer.valueOf(definitionsImpl.sizeOfBindingArray());
            case 4:
                return Integer.valueOf(definitionsImpl.sizeOfMessageArray());
            default:
                return Integer.valueOf(definitionsImpl.sizeOfImportArray());
        }
    }
}
