// Stand-in for Media3's MediaPeriod: the part of a media source that plays one period: it is prepared, gives its track
// groups, makes sample streams for the selected tracks and loads ahead of the position (times in microseconds).
package unnamed;

public interface Period extends LoadableSource {
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    MediaTrackGroupArray getTrackGroups();

    /** Puts a stream in streams for each selection (null where none); returns the position the streams start at. */
    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    /** A discontinuity's position, or Long.MIN_VALUE + 1 (C.TIME_UNSET) when there is none. */
    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    /** Long.MIN_VALUE once the period is loaded to its end. */
    long getBufferedPositionUs();

    /** Long.MIN_VALUE once the period is loaded to its end. */
    long getNextLoadPositionUs();

    boolean continueLoading(LoadingInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
