/*
 * Turns a fixed action number into one paywall event sent to a FullAccessSubsViewModel when it is
 * invoked as a no-argument Kotlin function, so one class can serve several click callbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int actionId;
    public final FullAccessSubsViewModel target;

    public ActionInvoker(FullAccessSubsViewModel target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;

        FullAccessSubsViewModel target = this.target;

        // Values 0 to 3 send DISMISS, PURCHASE, RESTORE and CLOSE in that order. Any other value,
        // negative ones included, sends the PaywallCloseEvent singleton.
        switch (actionId) {
            case 0:
                target.onEvent(PaywallEvent.DISMISS);
                return Unit.INSTANCE;
            case 1:
                target.onEvent(PaywallEvent.PURCHASE);
                return Unit.INSTANCE;
            case 2:
                target.onEvent(PaywallEvent.RESTORE);
                return Unit.INSTANCE;
            case 3:
                target.onEvent(PaywallEvent.CLOSE);
                return Unit.INSTANCE;
            default:
                target.onEvent(PaywallCloseEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
