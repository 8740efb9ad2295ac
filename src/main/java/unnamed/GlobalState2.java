/*
 * Holds a mutable reference count and a BackStackList, with one shared DEFAULT instance created at
 * class load.
 */
package unnamed;

public final class GlobalState2 {
    public int refCount;
    public final BackStackList store;
    public static final GlobalState2 DEFAULT = new GlobalState2();

    public GlobalState2() {
        this.store = new BackStackList();
    }
}
