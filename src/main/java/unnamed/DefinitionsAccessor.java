/*
 * Adapts twelve position-based methods of a WSDL definitions element to a Function. The index
 * fixed at construction selects the method, and the argument is unboxed to the position. Indexes
 * 0, 1, 3, 5, 7 and 10 return the existing child at that position; 2, 4, 6, 8, 9 and every other
 * value insert a new child there and return it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsAccessor implements Function {

    public final int index;

    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsAccessor(DefinitionsDocumentImpl.DefinitionsImpl definitions, int index) {
        this.index = index;
        this.definitions = definitions;
    }

    @Override
    public final Object apply(Object first) {
        int index = this.index;
        DefinitionsDocumentImpl.DefinitionsImpl definitions = this.definitions;
        // A null or non-Integer argument fails here, before any child is read or inserted.
        int pos = (Integer) first;
        switch (index) {
            case 0:
                return definitions.getMessageArray(pos);
            case 1:
                return definitions.getTypesArray(pos);
            case 2:
                return definitions.insertNewTypes(pos);
            case 3:
                return definitions.getPortTypeArray(pos);
            case 4:
                return definitions.insertNewPortType(pos);
            case 5:
                return definitions.getServiceArray(pos);
            case 6:
                return definitions.insertNewService(pos);
            case 7:
                return definitions.getBindingArray(pos);
            case 8:
                return definitions.insertNewBinding(pos);
            case 9:
                return definitions.insertNewMessage(pos);
            case 10:
                return definitions.getImportArray(pos);
            // Any index not listed above, negative ones too, inserts a new import.
            default:
                return definitions.insertNewImport(pos);
        }
    }
}
