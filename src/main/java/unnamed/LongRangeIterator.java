/*
 * Iterates a long progression from start to last by step, in either direction, stopping exactly at
 * last.
 */
package unnamed;

public final class LongRangeIterator extends kotlin.collections.LongIterator {
    /**
     * The step of the iteration.
     */
    public final long step;
    /**
     * The last element in the iteration.
     */
    public final long last;
    public boolean hasNext;
    public long next;

    /**
     * Empty when start lies past last in the step's direction, e.g. start 5, last 1, step 1; next
     * then holds last.
     */
    public LongRangeIterator(long start, long last, long step) {
        super();
        this.step = step;
        this.last = last;
        boolean hasNext = false;
        if (step > 0L ? start <= last : start >= last) {
            hasNext = true;
        }
        this.hasNext = hasNext;
        this.next = hasNext ? start : last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    /**
     * Stops only when next equals last, so last must lie on the progression: start 1, last 5, step
     * 2 yields 1, 3, 5, and a further call ends in Checks.noSuchElement.
     */
    @Override
    public final long nextLong() {
        long value = this.next;
        if (value == last) {
            if (hasNext) {
                hasNext = false;
                return value;
            }
            Checks.noSuchElement();
            return 0L;
        }
        this.next = step + value;
        return value;
    }
}
