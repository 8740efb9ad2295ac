/*
 * Mutable record of one pointer's change between two input frames. It holds the current and
 * previous time, position and pressed state, plus scroll, scale and pan values and optional
 * historical samples. Consumption can be shared: when original is set, consume and isConsumed
 * forward along that link, so marking a copy consumed marks its source. Positions and deltas are
 * held as longs, and toString turns them into readable offsets.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerChange {
    /**
     * When non-null, consumption is read from and written to this change, and the local flags are
     * ignored.
     */
    public PointerChange original;
    public ArrayList historical;
    /**
     * Stays 0 unless the second constructor sets it.
     */
    public long historicalUptimeMillis;

    public final long pointerId;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * consumed and wasConsumed start with the same value and consume sets both. Because isConsumed
     * reads either one, clearing only consumed still reports true.
     */
    public boolean consumed;
    public boolean wasConsumed;

    public PointerChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalUptimeMillis = 0L;
        this.consumed = consumed;
        this.wasConsumed = consumed;
    }

    /**
     * Follows original links to the last change without one and marks that change. For example,
     * with a.original = b and b.original null, a.consume() sets b's flags and leaves a's own flags
     * false.
     */
    public final void consume() {
        PointerChange source = this.original;
        if (source == null) {
            this.consumed = true;
            this.wasConsumed = true;
            return;
        }
        if (source != null) {
            source.consume();
        }
    }

    /**
     * Answers from the end of the original chain, so a copy whose local flags are false still
     * reports true once its source is consumed.
     */
    public final boolean isConsumed() {
        PointerChange source = this.original;
        if (source != null) {
            return source.isConsumed();
        }
        return this.consumed || this.wasConsumed;
    }

    @Override
    public final String toString() {
        // isConsumed is called here, so the printed value reflects the original chain and not the
        // local flag.
        StringBuilder builder = new StringBuilder("PointerInputChange(id=").append(PointerIds.toText(this.pointerId))
                .append(", uptimeMillis=").append(this.uptimeMillis).append(", position=").append(TimeValue.toOffsetText(this.position))
                .append(", pressed=").append(this.pressed).append(", pressure=").append(this.pressure).append(", previousUptimeMillis=")
                .append(this.previousUptimeMillis).append(", previousPosition=").append(TimeValue.toOffsetText(this.previousPosition)).append(", previousPressed=")
                .append(this.previousPressed).append(", isConsumed=").append(this.isConsumed()).append(", type=").append(PointerTypes.name(this.type))
                .append(", historical=");
        Object historical = this.historical;
        // A null historical list prints as EmptyValues.LIST.
        return builder.append(historical == null ? EmptyValues.LIST : historical).append(", scrollDelta=").append(TimeValue.toOffsetText(this.scrollDelta))
                .append(", scaleFactor=").append(this.scaleFactor).append(", panOffset=").append(TimeValue.toOffsetText(this.panOffset)).append(')')
                .toString();
    }

    /**
     * Always starts unconsumed, then attaches the historical samples and their time, which the
     * primary constructor leaves null and 0.
     */
    public PointerChange(
        long pointerId,
        long uptimeMillis,
        long position,
        boolean pressed,
        float pressure,
        long previousUptimeMillis,
        long previousPosition,
        boolean previousPressed,
        int type,
        ArrayList historical,
        long scrollDelta,
        float scaleFactor,
        long panOffset,
        long historicalUptimeMillis
    ) {
        this(pointerId, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.historicalUptimeMillis = historicalUptimeMillis;
    }
}
