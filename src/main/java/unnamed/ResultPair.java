/*
 * Immutable pair of a Clock2 and a Timer; the constructor takes the clock first.
 */
package unnamed;

public final class ResultPair {
    public final Timer second;
    public final Clock2 first;

    public ResultPair(Clock2 first, Timer second) {
        super();
        this.second = second;
        this.first = first;
    }
}
