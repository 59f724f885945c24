/*
 * Returns one value of an agile encryption header each time get is called, with the value chosen
 * by the integer fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.poifs.crypt.agile.AgileEncryptionHeader;

public final class EncryptionHeaderSupplier implements Supplier {
   // Selects which value of the header is returned.
   public final int valueKind;
   public final AgileEncryptionHeader header;

   public EncryptionHeaderSupplier(AgileEncryptionHeader header, int valueKind) {
      this.valueKind = valueKind;
      this.header = header;
   }

   @Override
   public final Object get() {
      // 0 goes through the header class's static helper a, 1 returns the encrypted HMAC key, and
      // any other value returns the encrypted HMAC value.
      switch(this.valueKind) {
      case 0:
         return AgileEncryptionHeader.a(this.header);
      case 1:
         return this.header.getEncryptedHmacKey();
      default:
         return this.header.getEncryptedHmacValue();
      }
   }
}
