// Stand-in for Tink's Ed25519 cached-point constant: the neutral element (y+x = 1, y-x = 1, 2dt = 0), whose lanes a new
// PackedLongState copies.
package unnamed;

public final class PackedLongDefaults {
    public static final PackedLongState BASE = new PackedLongState(new long[] {1}, new long[] {1}, new long[] {0});

    private PackedLongDefaults() {
    }
}
