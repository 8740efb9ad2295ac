package unnamed;

/**
 * No-op implementation that ignores the value and returns itself for chaining.
 */
public final class FluentStringSetter implements StringChain {
    @Override
    public final StringChain append(String str) {
        // Discards str and returns this, so chained append calls stay on one object.
        return this;
    }
}
