/*
 * A four-argument function that turns left, top, right and bottom edges into a Rect and tells the
 * host's autofill manager that the host view's virtual child with the stored id was entered at
 * those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import kotlin.Unit;

public final class AutofillEnteredCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
   public final AutofillHost host;
   public final int virtualId;

   public AutofillEnteredCallback(AutofillHost host, int virtualId) {
      super(4);
      this.host = host;
      this.virtualId = virtualId;
   }

   @Override
   public final Object invoke(Object left, Object top, Object right, Object bottom) {
      // Each argument must be a Number, or the cast throws ClassCastException.
      int leftValue = ((Number)left).intValue();
      int topValue = ((Number)top).intValue();
      int rightValue = ((Number)right).intValue();
      int bottomValue = ((Number)bottom).intValue();
      AutofillHost host = this.host;
      AutofillManagerHolder managerHolder = host.managerHolder;
      android.view.View view = host.view;
      Rect bounds = new Rect(leftValue, topValue, rightValue, bottomValue);
      ((AutofillManager)managerHolder.manager).notifyViewEntered(view, this.virtualId, bounds);
      return Unit.INSTANCE;
   }
}
