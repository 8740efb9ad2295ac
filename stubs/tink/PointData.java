// Stand-in (R8-merged holder) with three slots: a curve point's X/Y/Z limbs (Tink's Ed25519 arithmetic,
// made by kind), or Media3's audio processor chain (its stages in x).
package unnamed;

public final class PointData {
    public Object x;
    public Object y;
    public Object z;

    /** A point with ten-limb coordinates. */
    public PointData(int kind) {
        this.x = new long[10];
        this.y = new long[10];
        this.z = new long[10];
    }

    /** An audio processor chain of the given stages. */
    public PointData(AudioStage[] stages) {
        this.x = stages;
    }
}
