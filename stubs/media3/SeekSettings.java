// Stand-in for Media3's SeekParameters: how far before and after the asked position a seek may land (microseconds).
package unnamed;

public final class SeekSettings {
    public static final SeekSettings EXACT = new SeekSettings(0L, 0L);

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekSettings(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
