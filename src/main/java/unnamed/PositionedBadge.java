package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PositionedBadge extends BaseElement {
    public final List items;
    public List children;
    public Status2 status;
    public boolean checked;
    public boolean outlined;
    public Style style;
    public Corner corner;
    public final EmptyList extras;

    /**
     * children and extras share the EmptyList instance. status starts as UNKNOWN and corner as
     * TOP_RIGHT. style stays null until set.
     */
    public PositionedBadge(String name, List items) {
        super(name, false);
        this.items = items;
        EmptyList empty = EmptyList.INSTANCE;
        this.children = empty;
        this.status = Status2.UNKNOWN;
        this.corner = Corner.TOP_RIGHT;
        this.extras = empty;
    }

    @Override
    public final BaseElement self() {
        return this;
    }
}
