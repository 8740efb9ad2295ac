// Stand-in for Media3's TimeOffsetMediaPeriod sample stream: the child's stream, with sample times moved offsetUs later.
package unnamed;

import java.io.IOException;

public final class OffsetSampleSource implements SampleSource {
    public final SampleSource stream;
    public final long offsetUs;

    public OffsetSampleSource(SampleSource stream, long offsetUs) {
        this.stream = stream;
        this.offsetUs = offsetUs;
    }

    @Override
    public int readData(FormatSlot formatHolder, DecoderBuffer buffer, int readFlags) {
        int result = stream.readData(formatHolder, buffer, readFlags);
        if (result == RESULT_BUFFER_READ) {
            buffer.timeUs += offsetUs;
        }
        return result;
    }

    @Override
    public boolean isReady() {
        return stream.isReady();
    }

    @Override
    public void maybeThrowError() throws IOException {
        stream.maybeThrowError();
    }

    @Override
    public int skipData(long positionUs) {
        return stream.skipData(positionUs - offsetUs);
    }
}
