/*
 * Pairs an asset payload with an index and an enabled flag, and orders instances by index
 * ascending.
 */
package unnamed;

public final class IndexedItem implements Comparable {
    public final int index;
    public final AssetPayload payload;
    public final boolean enabled;

    /**
     * source and flag are accepted but not stored.
     */
    public IndexedItem(ItemSource source, int index, AssetPayload remoteAssetPayload, boolean enabled, boolean flag) {
        this.index = index;
        this.payload = remoteAssetPayload;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object obj) {
        // Index 2 against index 5 gives -3, placing the first before the second.
        return this.index - ((IndexedItem) obj).index;
    }
}
