/*
 * Transformer that ignores the locals and returns a value computed from the given function on
 * first access through a Lazy.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Transformer {

   public final Lazy lazyValue;

   public LazyValueProvider(Function0 function) {
      this.lazyValue = LazyUtils.create(function);
   }

   @Override
   public final Object transform(CompositionLocals2 locals) {
      return this.lazyValue.getValue();
   }
}
