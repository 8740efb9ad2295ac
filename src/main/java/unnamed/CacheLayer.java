package unnamed;

/** A cache layer; LayeredCache joins it with CacheStore. The callers use no members of it. */
public interface CacheLayer {
}
