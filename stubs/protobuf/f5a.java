// Stand-in for protobuf-lite's Utf8 holder that Utf8Codec reads on load: its processor kind (0, the safe one).
package unnamed;

public final class f5a {
    public static int a = 0;

    private f5a() {
    }
}
