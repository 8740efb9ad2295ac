package unnamed;

public final class LambdaArityTwo extends ArityFunction {

   public LambdaArityTwo(Object target) {
      super(2);
   }
}
