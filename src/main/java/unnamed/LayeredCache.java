/*
 * Combines the CacheLayer and CacheStore contracts into one type, adding no members.
 */
package unnamed;

public interface LayeredCache extends CacheLayer, CacheStore {
}
