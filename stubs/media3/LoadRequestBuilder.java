// Stand-in for Media3's LoadingInfo.Builder: the fields start unset (C.TIME_UNSET, C.RATE_UNSET).
package unnamed;

public final class LoadRequestBuilder {
    public long positionUs = -9223372036854775807L;
    public float speed = -3.4028235E38f;
    public long lastRebufferMs = -9223372036854775807L;

    /** kind is the merged constructor's tag (0 is the plain builder). */
    public LoadRequestBuilder(int kind) {
    }
}
