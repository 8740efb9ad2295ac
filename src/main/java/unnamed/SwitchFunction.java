/*
 * Kotlin one-argument function class whose kind field picks the body that invoke runs, so several
 * small lambdas share one class.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final SwitchFunction LIST_OBSERVER;
   public static final SwitchFunction ITEM_OBSERVER;
   public static final SwitchFunction NAME_SELECTOR;
   // Selects which lambda body this instance runs
   public final int kind;

   public SwitchFunction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   /**
    * The host argument is not stored. This constructor always yields kind 9, a predicate that
    * answers true for any non-null Candidate.
    */
   public SwitchFunction(Host host) {
      super(1);
      this.kind = 9;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            // Kind 1 requires an ObservedInt argument; any other type fails the cast.
            int value = ((ObservedInt)argument).value;
            return Unit.INSTANCE;
         case 2:
            // Returns the simple name of the item's runtime class, for example "Item" for a plain
            // Item. A null item throws at the getClass call first.
            Item item = (Item)argument;
            item.getClass();
            return item.getClass().getSimpleName();
         case 3:
            return Unit.INSTANCE;
         case 4:
            return Unit.INSTANCE;
         case 5:
            return Unit.INSTANCE;
         case 6:
            return Unit.INSTANCE;
         case 7:
            return Unit.INSTANCE;
         case 8:
            return Unit.INSTANCE;
         case 9:
            Candidate candidate = (Candidate)argument;
            candidate.getClass();
            return true;
         // Any kind outside 0 to 9 expects a Throwable argument and returns Unit.
         default:
            Throwable error = (Throwable)argument;
            Unit result = Unit.INSTANCE;
            return result;
      }
   }

   static {
      ITEM_OBSERVER = new SwitchFunction(1, 1);
      NAME_SELECTOR = new SwitchFunction(1, 2);
      LIST_OBSERVER = new SwitchFunction(1, 0);
   }
}
