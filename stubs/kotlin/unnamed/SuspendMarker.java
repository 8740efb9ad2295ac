// Stand-in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED under the decompiled code's names: the real marker.
package unnamed;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
