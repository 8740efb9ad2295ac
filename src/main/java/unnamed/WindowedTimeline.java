/*
 * Timeline wrapper that changes each period fetched from the wrapped timeline. Periods in a live
 * window are re-set from their own values with AdPlaybackState.NONE, and all other periods are
 * marked as placeholders. A single TimelineWindow is reused as scratch space on every call.
 */
package unnamed;

public final class WindowedTimeline extends DelegatingTimeline {
    public final TimelineWindow window;

    public WindowedTimeline(MediaTimeline timeline) {
        super(timeline);
        this.window = new TimelineWindow();
    }

    @Override
    public final TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        MediaTimeline timeline = this.timeline;
        TimelinePeriod result = timeline.getPeriod(index, period, setIds);
        // The window is requested at position 0, and only its live flag is read.
        if (timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
