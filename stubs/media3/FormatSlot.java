// Stand-in for Media3's FormatHolder: where a sample stream puts the format it reads.
package unnamed;

public final class FormatSlot {
    public TrackFormat format;
}
