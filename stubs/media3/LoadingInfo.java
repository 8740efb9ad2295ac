// Stand-in for Media3's LoadingInfo: the playback state a period is told when asked to continue loading.
package unnamed;

public final class LoadingInfo {
    public final long positionUs;
    public final float speed;
    public final long lastRebufferMs;

    public LoadingInfo(LoadRequestBuilder builder) {
        this.positionUs = builder.positionUs;
        this.speed = builder.speed;
        this.lastRebufferMs = builder.lastRebufferMs;
    }
}
