package unnamed;

/** Base of a buffer made with a size (LimitedBuffer); it keeps the size. */
public abstract class SizedBase {
    public final int size;

    public SizedBase(int size) {
        this.size = size;
    }
}
