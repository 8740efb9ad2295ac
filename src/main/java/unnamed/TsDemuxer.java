/*
 * Demultiplexes an MPEG transport stream of 188-byte packets. read finds the next sync byte,
 * decodes the packet header, and hands the payload to the reader registered for that PID in
 * pidToReader, which starts out holding only the PID 0 reader. Once hasStarted is true and the
 * input length is known, read first runs a duration pass: it seeks near the end for the last
 * timestamp from Browser.findPcr, then to the start for the first. From their difference it builds
 * a TsSeeker or an unseekable map. read returns 0 to continue, 1 when seekPosition holds a
 * requested position, and -1 at end of input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsDemuxer implements StreamExtractor {
    /**
     * Mode 2 skips the duration pass, the continuity checks and the finishedPids filter, and it is
     * the only mode that throws when no sync byte is found. Modes 1 and 2 also get an immutable
     * one-entry adjuster list.
     */
    public final int mode;
    public final List readerList;
    /**
     * Bytes passed over while searching for sync, carried across calls. It resets to 0 once a full
     * packet follows a sync byte, and also in seek.
     */
    public int skippedBytes;
    /**
     * Starts at -1. The duration pass only searches for timestamps once this is positive.
     */
    public int pcrPid;
    public i28 currentReader;
    public in2 output;
    public final SparseBooleanArray finishedPids;
    public final int flags;
    public final PageSource clockSource;
    public final SparseArray pidToReader;
    public final w86 durationReader;
    public TsSeeker seeker;
    public final SparseBooleanArray seenPids;
    /**
     * The last 4-bit continuity counter seen for each PID. seek clears it, so the next packet of
     * each PID counts as in sequence.
     */
    public final SparseIntArray continuityCounters;
    public boolean hasStarted;
    public boolean outputInitialized;
    public final ErrorReporter errorReporter;
    /**
     * When set, the next started read calls seek(0, 0) and requests a return to position 0.
     */
    public boolean pendingSeek;
    /**
     * Room for 50 packets of 188 bytes. sniff also uses this array as scratch space.
     */
    public final bs5 packetBuffer;
    public int readCounter;

    public TsDemuxer(int mode, int flags, PageSource clockSource, bw7 timestampAdjuster, ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        this.mode = mode;
        this.flags = flags;
        this.clockSource = clockSource;
        // Only modes other than 1 and 2 get a growable list; the others get an immutable singleton
        // holding the same adjuster.
        if (mode != 1 && mode != 2) {
            List arrayList = new ArrayList();
            this.readerList = arrayList;
            arrayList.add(timestampAdjuster);
        } else {
            this.readerList = Collections.singletonList(timestampAdjuster);
        }
        this.packetBuffer = new bs5(new byte[9400], 0);
        this.seenPids = new SparseBooleanArray();
        this.finishedPids = new SparseBooleanArray();
        this.pidToReader = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.durationReader = new w86(1);
        this.output = in2.Co;
        this.pcrPid = -1;
        this.seenPids.clear();
        this.pidToReader.clear();
        SparseArray initialReaders = new SparseArray();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            this.pidToReader.put(initialReaders.keyAt(i), (i28) initialReaders.valueAt(i));
        }
        // In the TS standard, PID 0 carries the program association table. Its lu6 reader receives
        // a StateHolder that wraps this demuxer.
        this.pidToReader.put(0, new lu6(new StateHolder(this)));
        this.currentReader = null;
    }

    @Override
    public final int read(hn2 input, du2 seekPosition) throws gs5 {
        long inputLength = input.getLength();
        int mode = this.mode;
        boolean isElementaryOrVideo = mode == 2;
        if (this.hasStarted) {
            TsSeeker seeker;
            w86 durationReader = this.durationReader;
            // Duration pass, entered while the length is known, mode is not 2, and
            // durationReader.isPrepared is false. Each stage returns 0 or 1, so packet parsing is
            // never reached in the same call.
            if (inputLength != -1 && !isElementaryOrVideo && !durationReader.isPrepared) {
                int pcrPid = this.pcrPid;
                bw7 adjuster = durationReader.timestampAdjuster;
                bs5 buffer = durationReader.dataBuffer;
                // Without a positive PCR PID there is nothing to search for, so the pass goes
                // straight to primeBuffer.
                if (pcrPid <= 0) {
                    durationReader.primeBuffer(input);
                    return 0;
                } else if (durationReader.hasSeeked) {
                    if (durationReader.endTimeUs == -9223372036854775807L) {
                        durationReader.primeBuffer(input);
                        return 0;
                    } else if (!durationReader.isFinished) {
                        // Second stage. The first timestamp must come from the start of the input,
                        // so any position other than 0 produces a seek request to 0.
                        inputLength = input.getLength();
                        int bytesToRead = (int) Math.min(112800, inputLength);
                        if (input.getPosition() != 0) {
                            seekPosition.a = 0;
                            return 1;
                        } else {
                            buffer.J(bytesToRead);
                            input.resetPeekPosition();
                            input.peekFully(buffer.a, 0, bytesToRead);
                            int packetStart = buffer.b;
                            int packetEnd = buffer.c;
                            long pcrTimeUs = -9223372036854775807L;
                            while (true) {
                                if (packetStart >= packetEnd) {
                                    break;
                                } else if (buffer.a[packetStart] == 71) {
                                    pcrTimeUs = Browser.findPcr(buffer, packetStart, pcrPid);
                                    if (pcrTimeUs != -9223372036854775807L) {
                                        break;
                                    }
                                }
                                packetStart++;
                            }
                            durationReader.startTimeUs = pcrTimeUs;
                            durationReader.isFinished = true;
                            return 0;
                        }
                    } else {
                        // Third stage. lastPtsUs becomes the end time passed through adjuster.c
                        // minus the start time passed through adjuster.b. If the start is unset,
                        // this step is skipped.
                        long pcrTimeUs2 = durationReader.startTimeUs;
                        if (pcrTimeUs2 == -9223372036854775807L) {
                            durationReader.primeBuffer(input);
                            return 0;
                        } else {
                            long firstAdjustedUs = adjuster.b(pcrTimeUs2);
                            durationReader.lastPtsUs = adjuster.c(durationReader.endTimeUs) - firstAdjustedUs;
                            durationReader.primeBuffer(input);
                            return 0;
                        }
                    }
                } else {
                    // First stage. It reads the last 112800 bytes (600 packets), or the whole
                    // input if it is shorter. For a 1,000,000-byte input the window starts at
                    // 887200; for 50,000 bytes it starts at 0.
                    long inputLength2 = input.getLength();
                    int bytesToRead2 = (int) Math.min(112800, inputLength2);
                    long positionToRead = inputLength2 - bytesToRead2;
                    if (input.getPosition() != positionToRead) {
                        seekPosition.a = positionToRead;
                        return 1;
                    } else {
                        buffer.J(bytesToRead2);
                        input.resetPeekPosition();
                        input.peekFully(buffer.a, 0, bytesToRead2);
                        byte[] data = buffer.a;
                        int currentLimit = buffer.c;
                        int currentStart = buffer.b;
                        // Begins at the last offset that still has a full 188-byte packet after it
                        // and moves back one byte at a time.
                        int markerPosition = currentLimit - 188;
                        long pcrTimeUsMarker = -9223372036854775807L;
                        // Search backwards for a packet start confirmed by five sync bytes 188 bytes apart
                        while (true) {
                            if (markerPosition < currentStart) {
                                break;
                            }
                            int syncBytesCount = 0;
                            int offset = -4;
                            while (true) {
                                if (offset <= 4) {
                                    int pos = (offset * 188) + markerPosition;
                                    // A position outside the window, or one without a sync byte,
                                    // resets the count to 0. findPcr is therefore only tried after
                                    // five consecutive hits within offsets of -4 to +4 packets.
                                    if (pos < currentStart || pos >= currentLimit || data[pos] != 71) {
                                        syncBytesCount = 0;
                                    } else {
                                        syncBytesCount++;
                                        if (syncBytesCount == 5) {
                                            long pcrTimeUsMarker2 = Browser.findPcr(buffer, markerPosition, pcrPid);
                                            if (pcrTimeUsMarker2 != -9223372036854775807L) {
                                                pcrTimeUsMarker = pcrTimeUsMarker2;
                                            }
                                            break;
                                        }
                                    }
                                    offset++;
                                } else {
                                    break;
                                }
                            }
                            if (pcrTimeUsMarker != -9223372036854775807L) {
                                break;
                            } else {
                                markerPosition--;
                            }
                        }
                        durationReader.endTimeUs = pcrTimeUsMarker;
                        durationReader.hasSeeked = true;
                        return 0;
                    }
                }
            } else if (!this.outputInitialized) {
                this.outputInitialized = true;
                long durationUs = durationReader.lastPtsUs;
                // -9223372036854775807 marks an unknown time throughout this class. With a known
                // duration, a TsSeeker is built from the PCR PID, the adjuster, the duration and
                // the input length, and its seekMap goes to output.k. Otherwise an
                // UnseekableSeekMap is used.
                if (durationUs != -9223372036854775807L) {
                    bw7 timestampAdjuster = durationReader.timestampAdjuster;
                    int pcrPid2 = this.pcrPid;
                    ThreadPool threadPool = new ThreadPool(11);
                    EsInfo esInfo = new EsInfo();
                    esInfo.pcrPid = pcrPid2;
                    esInfo.timestampAdjuster = timestampAdjuster;
                    esInfo.buffer = new bs5();
                    this.seeker = new TsSeeker(threadPool, esInfo, durationUs, durationUs + 1, 0, inputLength, 188, 940);
                    this.output.k(this.seeker.seekMap);
                } else {
                    this.output.k(new UnseekableSeekMap(durationUs));
                }
            }
            // Restarts from the beginning: seek(0, 0) resets the parsing state, and if the input
            // is not already at 0, a seek to 0 is requested.
            if (this.pendingSeek) {
                this.pendingSeek = false;
                seek(0, 0);
                if (input.getPosition() != 0) {
                    seekPosition.a = 0;
                    return 1;
                }
            }
            seeker = this.seeker;
            // While the seeker has a seekReader, read hands the whole call to it.
            if (seeker != null && seeker.seekReader != null) {
                return seeker.read(input, seekPosition);
            }
        }
        bs5 buffer2 = this.packetBuffer;
        byte[] data2 = buffer2.a;
        // When fewer than 188 bytes of array space remain after buffer2.b, the bytes from b onward
        // are moved to the front of the array so that a whole packet still fits.
        if (9400 - buffer2.b < 188) {
            int bytesLeft = buffer2.a();
            if (bytesLeft > 0) {
                System.arraycopy(data2, buffer2.b, data2, 0, bytesLeft);
            }
            buffer2.K(data2, bytesLeft);
        }
        while (buffer2.a() < 188) {
            int currentLimit2 = buffer2.c;
            int readBytes = input.read(data2, currentLimit2, 9400 - currentLimit2);
            // At end of input, each mv5 reader whose c is 3 and j is -1 gets b(1, ...) with an
            // empty buffer. In mode 2 this also requires d() to be true and a not to be an rf3.
            // Then -1 is returned.
            if (readBytes == -1) {
                for (int i = 0; i < this.pidToReader.size(); i++) {
                    i28 payloadReader = (i28) this.pidToReader.valueAt(i);
                    if (payloadReader instanceof mv5) {
                        mv5 pesReader = (mv5) payloadReader;
                        boolean isStarted = !isElementaryOrVideo || pesReader.d();
                        if (pesReader.c == 3 && pesReader.j == -1 && (!isElementaryOrVideo || !(pesReader.a instanceof rf3)) && isStarted) {
                            pesReader.b(1, new bs5());
                        }
                    }
                }
                return -1;
            }
            buffer2.L(currentLimit2 + readBytes);
        }
        int beginningOfPacket = buffer2.b;
        int limit = buffer2.c;
        int syncPosition;
        // 71 (0x47) is the transport stream sync byte
        for (syncPosition = beginningOfPacket; syncPosition < limit && data2[syncPosition] != 71; syncPosition++) {
        }
        buffer2.M(syncPosition);
        int endOfPacket = syncPosition + 188;
        // There is no full packet after the sync position yet, so the gap is added to
        // skippedBytes. In mode 2, more than 376 bytes (two packets) without sync throws: for
        // example, 300 new bytes plus 100 carried over makes 400.
        if (endOfPacket > limit) {
            int bytesSinceLastSync = (syncPosition - beginningOfPacket) + this.skippedBytes;
            this.skippedBytes = bytesSinceLastSync;
            if (this.mode == 2 && bytesSinceLastSync > 376) {
                throw gs5.a(null, "Cannot find sync byte. Most likely not a Transport Stream.");
            }
        } else {
            this.skippedBytes = 0;
        }
        int limit2 = buffer2.c;
        if (endOfPacket <= limit2) {
            // The masks follow the standard 4-byte TS header: 0x800000 is the transport error
            // indicator, 0x400000 the payload unit start, 0x1FFF00 the 13-bit PID, 0x20 adaptation
            // field present, 0x10 payload present, and 0x0F the continuity counter.
            int tsPacketHeader = buffer2.m();
            if ((8388608 & tsPacketHeader) != 0) {
                buffer2.M(endOfPacket);
                return 0;
            }
            int payloadUnitStartIndicator = (tsPacketHeader & 4194304) != 0 ? 1 : 0;
            int pid = (2096896 & tsPacketHeader) >> 8;
            // continuityCounter actually holds the adaptation-field flag, which is 1 when that
            // field is present.
            int continuityCounter = (tsPacketHeader & 32) != 0 ? 1 : 0;
            // A packet without payload, or on a PID that has no reader, is skipped whole.
            i28 payloadReader2 = (tsPacketHeader & 16) != 0 ? (i28) this.pidToReader.get(pid) : null;
            if (payloadReader2 == null) {
                buffer2.M(endOfPacket);
                return 0;
            }
            if (mode != 2) {
                int continuityCounter2 = tsPacketHeader & 15;
                // Defaulting the previous value to the counter minus 1 makes the first packet of a
                // PID count as in sequence. A repeated counter is a duplicate and is dropped. Any
                // other jump, such as 3 followed by 5, calls the reader's seek(). 15 followed by 0
                // is in sequence because of the & 15 wrap.
                int previousCounter = this.continuityCounters.get(pid, continuityCounter2 - 1);
                this.continuityCounters.put(pid, continuityCounter2);
                if (previousCounter == continuityCounter2) {
                    buffer2.M(endOfPacket);
                    return 0;
                } else if (continuityCounter2 != ((previousCounter + 1) & 15)) {
                    payloadReader2.seek();
                }
            }
            // In the standard, the adaptation field begins with its length and then a flags byte
            // whose 0x40 bit is the random-access indicator. That bit adds 2 to the flags before N
            // is called with the length minus 1.
            if (continuityCounter != 0) {
                tsPacketHeader = buffer2.z();
                payloadUnitStartIndicator |= (buffer2.z() & 64) != 0 ? 2 : 0;
                buffer2.N(tsPacketHeader - 1);
            }
            boolean endOfStream = this.hasStarted;
            // L is called with endOfPacket before the reader gets the buffer and with the saved
            // limit2 afterwards. It is the same call that extends the data after each input read.
            // A flags value of 1 marks a payload unit start.
            if (mode == 2 || endOfStream || !this.finishedPids.get(pid, false)) {
                buffer2.L(endOfPacket);
                payloadReader2.b(payloadUnitStartIndicator, buffer2);
                buffer2.L(limit2);
            }
            if (!(mode == 2 || endOfStream || !this.hasStarted || inputLength == -1)) {
                this.pendingSeek = true;
            }
            buffer2.M(endOfPacket);
            return 0;
        }
        return 0;
    }

    @Override
    public final boolean sniff(hn2 input) {
        // Requires five sync bytes 188 apart within the first 940 bytes. Each start offset from 0
        // to 187 is tried, and on a match the input skips to that offset so reading begins on a
        // packet boundary.
        byte[] data = this.packetBuffer.a;
        ((au1) input).peekFully(data, 0, 940, false);
        for (int startPosCandidate = 0; startPosCandidate < 188; startPosCandidate++) {
            boolean hasSyncBytes = true;
            for (int nextSyncDelta = 0; nextSyncDelta < 5; nextSyncDelta++) {
                if (data[(nextSyncDelta * 188) + startPosCandidate] != 71) {
                    hasSyncBytes = false;
                    break;
                }
            }
            if (hasSyncBytes) {
                ((au1) input).skipFully(startPosCandidate, false);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void init(in2 output) {
        // With flag bit 1 clear, the output is wrapped in a DataHolder with clockSource; with it
        // set, the output is used as given.
        this.output = (this.flags & 1) == 0 ? new DataHolder(output, this.clockSource) : output;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        boolean resetAdjuster;
        SparseArray arrayOfTsPayloadReader = this.pidToReader;
        List adjustersList = this.readerList;
        d11.C(this.mode != 2);
        int listSize = adjustersList.size();
        // An adjuster gets f(timeUs) when its b is unset, or when d() returns a value other than
        // unset, 0 or timeUs. For example, d() = 5000000 with timeUs 2000000 calls f(2000000),
        // while d() = 0 leaves the adjuster alone.
        for (int listIndex = 0; listIndex < listSize; listIndex++) {
            bw7 adjuster = (bw7) adjustersList.get(listIndex);
            boolean needCheckForReload = false;
            synchronized (adjuster) {
                if (adjuster.b == -9223372036854775807L) {
                    resetAdjuster = true;
                } else {
                    resetAdjuster = false;
                }
            }
            if (!resetAdjuster) {
                long lastAdjustedSampleUs = adjuster.d();
                if (!(lastAdjustedSampleUs == -9223372036854775807L || lastAdjustedSampleUs == 0 || lastAdjustedSampleUs == timeUs)) {
                    needCheckForReload = true;
                }
                resetAdjuster = needCheckForReload;
            }
            if (resetAdjuster) {
                adjuster.f(timeUs);
            }
        }
        // A seek to time 0, or a seek with no seeker, does not start a seeker search.
        if (!(timeUs == 0 || this.seeker == null)) {
            this.seeker.startSeek(timeUs);
        }
        // Clearing the continuity counters means the first packet after the jump is neither
        // dropped as a duplicate nor reported as a gap.
        this.packetBuffer.J(0);
        this.continuityCounters.clear();
        for (int i = 0; i < arrayOfTsPayloadReader.size(); i++) {
            ((i28) arrayOfTsPayloadReader.valueAt(i)).seek();
        }
        this.skippedBytes = 0;
    }
}
