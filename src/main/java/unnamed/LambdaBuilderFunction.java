/*
 * A zero-argument function that wraps the stored scope in a new builder, passes the builder to
 * configure and returns Unit. kind 0 selects PrimaryScopeBuilder, and every other value, negatives
 * included, selects SecondaryScopeBuilder. Each invoke creates a new builder, so no builder state
 * carries over between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaBuilderFunction implements Function0 {
   public final int kind;
   public final Function1 configure;
   public final BuilderScope scope;

   public LambdaBuilderFunction(Function1 configure, BuilderScope scope, int kind) {
      super();
      this.kind = kind;
      this.configure = configure;
      this.scope = scope;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0: {
            PrimaryScopeBuilder primaryBuilder = new PrimaryScopeBuilder(this.scope);
            this.configure.invoke(primaryBuilder);
            return Unit.INSTANCE;
         }
         default: {
            SecondaryScopeBuilder secondaryBuilder = new SecondaryScopeBuilder(this.scope);
            this.configure.invoke(secondaryBuilder);
            return Unit.INSTANCE;
         }
      }
   }
}
