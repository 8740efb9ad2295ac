/*
 * Final subclass that passes the source array, offset, length and boolean flag straight to the
 * superclass constructor.
 */
package unnamed;

public final class ByteArrayDecoder extends ads_mobile_sdk.pu {
   public ByteArrayDecoder(byte[] source, int offset, int length, boolean owned) {
      super(source, offset, length, owned);
   }
}
