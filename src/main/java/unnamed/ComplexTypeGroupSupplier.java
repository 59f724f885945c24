/*
 * Returns one model group of an XML Schema complex type each time get is called, with the group
 * chosen by the integer fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;

public final class ComplexTypeGroupSupplier implements Supplier {
   // Selects which model group of the complex type is returned.
   public final int groupKind;
   public final ComplexType complexType;

   public ComplexTypeGroupSupplier(ComplexType complexType, int groupKind) {
      this.groupKind = groupKind;
      this.complexType = complexType;
   }

   @Override
   public final Object get() {
      // 0 returns the all group, 1 the sequence and 2 the choice; any other value falls through to
      // the group reference.
      switch(this.groupKind) {
      case 0:
         return this.complexType.getAll();
      case 1:
         return this.complexType.getSequence();
      case 2:
         return this.complexType.getChoice();
      default:
         return this.complexType.getGroup();
      }
   }
}
