/*
 * Three cipher suite constants, each passing its name and an ordinal starting at 1 to the
 * CryptoEnum base constructor.
 */
package unnamed;

public final class CipherSuite extends CryptoEnum {
   public static final CipherSuite AES_128_GCM = new CipherSuite("AES_128_GCM", 1);
   public static final CipherSuite AES_256_GCM = new CipherSuite("AES_256_GCM", 2);
   public static final CipherSuite CHACHA20_POLY1305 = new CipherSuite("CHACHA20_POLY1305", 3);

   public CipherSuite(String name, int ordinal) {
      super(name, ordinal);
   }
}
