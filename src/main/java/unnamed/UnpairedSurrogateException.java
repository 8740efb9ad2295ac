/*
 * IllegalArgumentException reporting the index of an unpaired surrogate within an input of the
 * given length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(HashUtil.buildMessage(index, length, "Unpaired surrogate at index ", " of "));
   }
}
