/*
 * BASE_VALUE is always 0; the static block also reads the clock and discards the result.
 */
package unnamed;

public abstract class TimeConstants {
   public static final int BASE_VALUE;

   static {
      BASE_VALUE = 0;
      System.currentTimeMillis();
   }
}
