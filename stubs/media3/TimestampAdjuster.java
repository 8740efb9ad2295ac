// Stand-in for Media3's TimestampAdjuster: keeps the first sample timestamp it is given.
package unnamed;

public final class TimestampAdjuster {
    /** The timestamp, in microseconds, that the first adjusted sample is given. */
    public final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
