// Stand-in for Media3's Loader.LoadErrorAction: what a failed load does next (its kind, and the delay before a retry).
package unnamed;

public final class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
