/*
 * Kotlin Lambda subclass that declares an arity of two through its constructor.
 */
package unnamed;

public final class LambdaArityTwo extends kotlin.jvm.internal.Lambda {

   public LambdaArityTwo(Object target) {
      super(2);
   }
}
