package unnamed;

/**
 * Base class that keeps the count it was made with.
 */
public class CountedBase {
    public final int count;

    public CountedBase(int count) {
        this.count = count;
    }
}
