/*
 * Wraps an AnalyticsEventBridge as a PopupPositioner and remembers one call. calculatePosition
 * compares the rectangle, both long values and the direction with the previous call and returns
 * the stored value on a match. Otherwise it calls the delegate and overwrites all five remembered
 * fields.
 */
package unnamed;

public final class MemoizedTransformer implements PopupPositioner {
    public PixelRect lastInput;
    public SizeUtils lastStart;
    public LayoutDirection lastType;
    public SizeUtils lastEnd;
    public SizeUtils cachedResult;
    public final AnalyticsEventBridge delegate;

    public MemoizedTransformer(AnalyticsEventBridge delegate) {
        this.delegate = delegate;
    }

    // Reuses the last result while all inputs are unchanged
    @Override
    public final long calculatePosition(PixelRect input, long start, LayoutDirection type, long end) {
        SizeUtils cached = this.cachedResult;
        // Only one result is cached.
        if (cached != null && input.equals(this.lastInput) && this.lastStart != null && SizeUtils.areEqual(this.lastStart.value, start) && this.lastType == type && this.lastEnd != null && SizeUtils.areEqual(this.lastEnd.value, end)) {
            return cached.value;
        }
        long result = this.delegate.calculatePosition(input, start, type, end);
        this.lastInput = input;
        this.lastStart = new SizeUtils(start);
        this.lastType = type;
        this.lastEnd = new SizeUtils(end);
        this.cachedResult = new SizeUtils(result);
        return result;
    }
}
