// Stand-in for Media3's FlagSet.Builder (R8-merged, made with a kind): the event flags that one
// listener of a listener set collects until the set's iteration ends (ValueHolder's listeners).
package unnamed;

public final class ObserverHandle {
    public final int kind;

    public ObserverHandle(int kind) {
        this.kind = kind;
    }
}
