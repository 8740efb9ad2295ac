/*
 * Click action for one list row. invoke reads the NamedEntry at the stored position, wraps its
 * info.name in an EntrySelected, passes that to the callback, and returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {
    public final Function1 callback;
    public final int variant;
    public final List items;
    public final int position;

    public ItemAction(int position, int variant, List items, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Both branches send the same event, so variant does not change the outcome. A position
        // outside the list makes List.get throw.
        switch (this.variant) {
            case 0:
                this.callback.invoke(
                        new EntrySelected(
                                ((NamedEntry) this.items.get(this.position)).info.name));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(
                        new EntrySelected(
                                ((NamedEntry) this.items.get(this.position)).info.name));
                return Unit.INSTANCE;
        }
    }
}
