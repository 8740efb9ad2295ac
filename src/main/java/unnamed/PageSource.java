/*
 * Lookup contract keyed by TrackFormat: presence check, entry retrieval and a per-format count.
 */
package unnamed;

public interface PageSource {

    CompositeCallbacks CACHE_SIZE = new CompositeCallbacks(20);

    boolean isCached(TrackFormat metadata);

    CueParser getCacheEntry(TrackFormat metadata);

    int getCount(TrackFormat metadata);
}
