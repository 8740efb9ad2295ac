/*
 * Overrides fail so that every call throws NullPointerException instead of returning.
 */
package unnamed;

public final class ExceptionHandler extends SettableBase {
   @Override
   public boolean fail(Throwable th) {
      throw null;
   }
}
