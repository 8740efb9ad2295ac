/*
 * Presents one track of a MediaPeriodOwner as a sample source. Reads, skips and readiness checks
 * go to the owner's sample queue at trackIndex, after the owner's read-suppression check and a
 * format notification for that track. A -3 read result or a zero skip count asks the owner to
 * start a deferred retry. Error checks raise, in order, the queue session's error, the loader's
 * fatal error, and then the current task's error once it has failed more times than allowed.
 */
package unnamed;

import java.io.IOException;

public final class SampleStreamWrapper implements SampleSource {
    public final MediaPeriodOwner owner;
    public final int trackIndex;

    public SampleStreamWrapper(MediaPeriodOwner period, int i) {
        this.owner = period;
        this.trackIndex = i;
    }

    @Override
    public final int readData(SuspendableSource suspendableSource, DecoderBuffer buffer, int i) {
        MediaPeriodOwner period = this.owner;
        if (period.suppressRead()) {
            // Suppressed reads return -3 at once, skipping the format notification and the
            // deferred retry below.
            return -3;
        }
        int track = this.trackIndex;
        period.maybeNotifyFormat(track);
        int result = period.sampleQueues[track].read(suspendableSource, buffer, i, period.loadingFinished);
        if (result == -3) {
            period.maybeStartDeferredRetry(track);
        }
        return result;
    }

    @Override
    public final boolean isReady() {
        MediaPeriodOwner period = this.owner;
        return !period.suppressRead() && period.sampleQueues[this.trackIndex].isReady(period.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
        try {
            MediaPeriodOwner period = this.owner;
            AnalyticsEventBridge render_downsampleText = period.sampleQueues[this.trackIndex].session;
            // The session's error is thrown only when its depth value equals 1; getClass() turns a
            // null error into a NullPointerException.
            if (render_downsampleText != null && render_downsampleText.getDefaultDepth() == 1) {
                SessionException errorType = period.sampleQueues[this.trackIndex].session.getDelegate();
                errorType.getClass();
                throw errorType;
            }
            PointData loadErrorHolder = period.loader;
            // If the policy returns Integer.MIN_VALUE, the task's own defaultMinRetryCount applies
            // instead.
            int minRetryCount = period.loadErrorPolicy.minimumRetryCount(period.dataType);
            IOException gsi_version = (IOException) loadErrorHolder.fatalError;
            if (gsi_version != null) {
                throw gsi_version;
            }
            LoadTask render_params = (LoadTask) loadErrorHolder.currentTask;
            if (render_params != null) {
                if (minRetryCount == Integer.MIN_VALUE) {
                    minRetryCount = render_params.defaultMinRetryCount;
                }
                IOException cause = render_params.currentError;
                // Errors are tolerated up to the retry count. With minRetryCount 3, an errorCount
                // of 3 returns quietly and an errorCount of 4 throws.
                if (cause == null || render_params.errorCount <= minRetryCount) {
                    return;
                }
                throw cause;
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets the IOExceptions above leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int skipData(long j) {
        MediaPeriodOwner period = this.owner;
        if (period.suppressRead()) {
            return 0;
        }
        int track = this.trackIndex;
        period.maybeNotifyFormat(track);
        TrackSampleQueue queue = period.sampleQueues[track];
        int skipCount = queue.getSkipCount(j, period.loadingFinished);
        queue.skip(skipCount);
        // A zero skip count starts the deferred retry, just as a -3 read result does.
        if (skipCount == 0) {
            period.maybeStartDeferredRetry(track);
        }
        return skipCount;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
