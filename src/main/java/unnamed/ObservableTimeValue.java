/*
 * A modifier node that keeps the last value and calls onChange only when a new value differs from
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObservableTimeValue extends Modifier3.Node implements ValueListener {
   public Function1 onChange;
   public long value;

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final void onValueChanged(long millis) {
      // The callback receives the new value before the field is updated.
      if (!SizeUtils.areEqual(this.value, millis)) {
         this.onChange.invoke(new SizeUtils(millis));
         this.value = millis;
      }
   }
}
