/*
 * Wraps a source period and shifts its timeline by offsetUs: the offset is subtracted from
 * positions going in and added to positions coming out. Sample streams are wrapped in
 * OffsetSampleSource objects that carry the same offset. The wrapper registers itself as the
 * source's callback, so the stored callback is told about this wrapper, not about the source.
 * prepare must run before onPrepared or onContinueLoadingRequested, because both forward to the
 * callback that prepare stores.
 */
package unnamed;

public final class OffsetMediaPeriod implements Period, PeriodCallback {
    /**
     * Set by prepare. Both callback methods fail through getClass while it is still null.
     */
    public PeriodCallback callback;
    public final long offsetUs;
    public final Period source;

    public OffsetMediaPeriod(Period period, long offsetUs) {
        this.source = period;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.PeriodCallback
    public final void onPrepared(Period period) {
        PeriodCallback callback = this.callback;
        // getClass acts as a null check, so a callback that arrives before prepare throws
        // NullPointerException.
        callback.getClass();
        callback.onPrepared(this);
    }

    @Override // unnamed.Period
    public final long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleSource[] streams, boolean[] resetFlags, long positionUs) {
        // Unwraps each outer stream to its inner stream, so the source only ever sees its own
        // streams. Null entries stay null.
        SampleSource[] childStreams = new SampleSource[streams.length];
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = streams.length;
            SampleSource childStream = null;
            if (i2 >= length) {
                break;
            }
            // Every non-null entry is cast to OffsetSampleSource, so callers must pass only
            // streams that this wrapper created.
            OffsetSampleSource offsetStream = (OffsetSampleSource) streams[i2];
            if (offsetStream != null) {
                childStream = offsetStream.stream;
            }
            childStreams[i2] = childStream;
            i2++;
        }
        Period period = this.source;
        long offset = this.offsetUs;
        // For example, positionUs 5000000 with an offset of 1000000 asks the source for 4000000.
        // The offset is added back to the position the source returns.
        long selectedPositionUs = period.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs - offset);
        while (i < streams.length) {
            SampleSource childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleSource stream = streams[i];
                // An existing wrapper is kept when the source kept the same stream. Only new or
                // replaced streams get a new wrapper.
                if (stream == null || ((OffsetSampleSource) stream).stream != childStream) {
                    streams[i] = new OffsetSampleSource(childStream, offset);
                }
            }
            i++;
        }
        return selectedPositionUs + offset;
    }

    @Override // unnamed.Period
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        long offset = this.offsetUs;
        return this.source.getAdjustedSeekPositionUs(positionUs - offset, seekSettings) + offset;
    }

    @Override // unnamed.Period
    public final void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override // unnamed.Period
    public final void prepare(PeriodCallback callback, long positionUs) {
        this.callback = callback;
        // The wrapper passes itself rather than the caller, so the source's prepared signal goes
        // through onPrepared and reaches the caller as this wrapper.
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override // unnamed.Period
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.source.getBufferedPositionUs();
        // Long.MIN_VALUE is passed through unshifted, so the marker keeps its value.
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override // unnamed.Period
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.source.getNextLoadPositionUs();
        // Long.MIN_VALUE is passed through unshifted here too.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override // unnamed.Period
    public final MediaTrackGroupArray getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override // unnamed.Period
    public final boolean continueLoading(LoadingInfo loadRequest) {
        // Copies the loading info with only positionUs shifted. Speed and the last rebuffer time
        // pass through unchanged.
        LoadRequestBuilder builder = new LoadRequestBuilder(0);
        long positionUs = loadRequest.positionUs;
        builder.speed = loadRequest.speed;
        builder.lastRebufferMs = loadRequest.lastRebufferMs;
        builder.positionUs = positionUs - this.offsetUs;
        LoadingInfo shifted = new LoadingInfo(builder);
        return this.source.continueLoading(shifted);
    }

    @Override // unnamed.LoadableCallback
    public final void onContinueLoadingRequested(LoadableSource loadableSource) {
        Period period = (Period) loadableSource;
        ContinueLoadingCallback callback = this.callback;
        callback.getClass();
        callback.onContinueLoadingRequested(this);
    }

    @Override // unnamed.Period
    public final boolean isLoading() {
        return this.source.isLoading();
    }

    @Override // unnamed.Period
    public final void maybeThrowPrepareError() {
        this.source.maybeThrowPrepareError();
    }

    @Override // unnamed.Period
    public final long readDiscontinuity() {
        long discontinuityUs = this.source.readDiscontinuity();
        // This value is returned as it is; only other values get the offset added.
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuityUs + this.offsetUs;
    }

    @Override // unnamed.Period
    public final void reevaluateBuffer(long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override // unnamed.Period
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.source.seekToUs(positionUs - offset) + offset;
    }
}
