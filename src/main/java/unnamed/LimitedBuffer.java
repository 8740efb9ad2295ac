/*
 * Passes its int argument to SizedBase and adds no behavior.
 */
package unnamed;

public final class LimitedBuffer extends SizedBase {
    public LimitedBuffer(int i) {
        super(i);
    }
}
