/*
 * Lazily computes one of several results over a fixed list, chosen by kind: an element, the size,
 * the list itself, a shuffled copy, up to two shuffled items, a random Track's name, or the first
 * ValueEntry's value. Kinds 2, 6 and 7 all give the size, 1 and 8 a shuffle, and 5 plus any
 * unlisted kind two shuffled items.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListFunction implements Function0 {
    public final int kind;
    public final List items;

    public ListFunction(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Needs at least three items, the third an Integer.
                return (Integer) this.items.get(2);
            case 1:
                return CollectionsKt.shuffled(this.items);
            case 2:
                return Integer.valueOf(this.items.size());
            case 3: {
                String str;
                if (!this.items.isEmpty()) {
                    int size = this.items.size();
                    // Picks an index in [0, size) from the shared random source; the items must be
                    // Tracks.
                    str = ((Track) this.items.get(RandomProvider.shared.random().nextInt(size))).name;
                } else {
                    // The null only comes back if Checks.fail returns.
                    Checks.fail("Collection is empty.");
                    str = null;
                }
                return str;
            }
            case 4:
                // Returns the same list reference, not a copy.
                return this.items;
            case 5:
                return CollectionsKt.take(CollectionsKt.shuffled(this.items), 2);
            case 6:
                return Integer.valueOf(this.items.size());
            case 7:
                return Integer.valueOf(this.items.size());
            case 8:
                return CollectionsKt.shuffled(this.items);
            case 9:
                // Kinds 9 and 10 need a non-empty list whose first item is a ValueEntry.
                return ((ValueEntry) this.items.get(0)).getValue();
            case 10:
                return ((ValueEntry) this.items.get(0)).getValue();
            default:
                return CollectionsKt.take(CollectionsKt.shuffled(this.items), 2);
        }
    }
}
