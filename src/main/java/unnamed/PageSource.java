package unnamed;

public interface PageSource {

    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * instance.
     */
    CompositeCallbacks CACHE_SIZE = new CompositeCallbacks(20);

    boolean isCached(Metadata metadata);

    CacheEntry getCacheEntry(Metadata metadata);

    int getCount(Metadata metadata);
}
