/*
 * Tracks the current sample of one track and writes that sample's encryption data to a sink.
 * Outside a fragment (active false), flags come from the config table at blockIndex. Inside one,
 * blockState supplies sync flags, run lengths, encryption info, IVs and subsample maps.
 * getBlockFlags and writeBlock both read the sample at blockIndex, so they describe the current
 * sample only until advanceRun moves on. reset rewinds every counter and clears the fragment
 * state.
 */
package unnamed;

public final class EncodedBlockWriter {
    public final TrackSink sink;
    public SampleTable config;
    public SampleDefaults frameInfo;
    public final TrackFormat errorSink;
    public final FragmentState blockState;
    public final ParsableBytes headerBuffer;
    public final ParsableBytes flagBuffer;
    public final ParsableBytes dataBuffer;
    /**
     * Counts the samples already consumed in the current run and drops back to 0 whenever a run
     * completes.
     */
    public int runLength;
    public int totalBytes;
    /**
     * True while a fragment is being read; it chooses whether flags and encryption info come from
     * blockState or from config.
     */
    public boolean active;
    public int blockIndex;
    public int runIndex;

    public EncodedBlockWriter(TrackSink sink, SampleTable config, SampleDefaults frameInfo, TrackFormat errorSink) {
        this.sink = sink;
        this.config = config;
        this.frameInfo = frameInfo;
        this.errorSink = errorSink;
        this.blockState = new FragmentState();
        this.headerBuffer = new ParsableBytes();
        this.flagBuffer = new ParsableBytes(1);
        this.dataBuffer = new ParsableBytes();
        this.config = config;
        this.frameInfo = frameInfo;
        // The format reaches the sink once, before any sample data is written to it.
        sink.writeFormat(errorSink);
        reset();
    }

    public final int getBlockFlags() {
        int blockKeyFlag;
        if (!active) {
            // Outside a fragment, the flags come straight from the config table at blockIndex.
            blockKeyFlag = config.flags[blockIndex];
        } else {
            blockKeyFlag = blockState.syncFlags[blockIndex] ? 1 : 0;
        }
        // Blocks with encryption info get an extra flag bit
        if (getCurrentInfo() != null) {
            return 0x40000000 | blockKeyFlag;
        }
        return blockKeyFlag;
    }

    public final EncryptionInfo getCurrentInfo() {
        if (active) {
            FragmentState blockState = this.blockState;
            SampleDefaults frameInfo = blockState.header;
            String str = ArrayMathUtil.label;
            int index = frameInfo.descriptionIndex;
            EncryptionInfo blockInfo = blockState.encryptionInfo;
            if (blockInfo == null) {
                // The fragment's own info takes precedence; otherwise the track's entry for this
                // sample description is used. Info that is not marked encrypted is treated the
                // same as no info.
                blockInfo = config.track.encryptionInfos[index];
            }
            if (blockInfo != null && blockInfo.encrypted) {
                return blockInfo;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns true while the current run still has samples left. Example with runLengths {2, 3}:
     * the first call sets runLength to 1 and returns true. The second call reaches 2, moves
     * runIndex to 1, resets runLength and returns false.
     */
    public final boolean advanceRun() {
        blockIndex++;
        if (!active) {
            return false;
        }
        int currentRunLength = ++runLength;
        int[] runLengths = blockState.runLengths;
        int currentRunIndex = this.runIndex;
        if (currentRunLength == runLengths[currentRunIndex]) {
            this.runIndex = currentRunIndex + 1;
            this.runLength = 0;
            return false;
        }
        return true;
    }

    /**
     * Writes the signal byte, the IV and any subsample map for the sample at blockIndex, and
     * returns the byte count written (0 when the sample is unencrypted).
     */
    public final int writeBlock(int sampleSize, int clearHeaderSize) {
        EncryptionInfo info = getCurrentInfo();
        if (info == null) {
            return 0;
        }
        int size = info.ivSize;
        FragmentState blockState = this.blockState;
        ParsableBytes byteArray;
        // A nonzero ivSize means the IV is read per sample from the fragment's encryption data.
        // Otherwise the default IV is wrapped in dataBuffer and its length is used.
        if (size != 0) {
            byteArray = blockState.encryptionData;
        } else {
            byte[] data = info.defaultIv;
            String str = ArrayMathUtil.label;
            int length = data.length;
            byteArray = dataBuffer;
            byteArray.wrap(data, length);
            size = data.length;
        }
        int index = blockIndex;
        int flag = blockState.hasEncryption && blockState.subsampleFlags[index] ? 1 : 0;
        // A subsample map follows when the fragment has one for this sample or when
        // clearHeaderSize is nonzero.
        int addFlag = (flag != 0 || clearHeaderSize != 0) ? 1 : 0;
        ParsableBytes byteArray2 = flagBuffer;
        // Bit 7 tells the reader that a subsample map follows the IV; the low bits carry the IV
        // size.
        byteArray2.data[0] = (byte) (size | (addFlag != 0 ? 128 : 0));
        byteArray2.setPosition(0);
        TrackSink source = sink;
        source.writeData(byteArray2, 1, 1);
        source.writeData(byteArray, size, 1);
        if (addFlag == 0) {
            return size + 1;
        }
        ParsableBytes byteArray3 = headerBuffer;
        if (flag == 0) {
            // Builds a synthetic map: a count of 1, a 16-bit clear count (only the low byte of
            // clearHeaderSize is kept), then sampleSize as a 32-bit big-endian encrypted count.
            // Example: an 8-byte IV gives 1 + 8 + 8 = 17 bytes.
            byteArray3.reset(8);
            byte[] array = byteArray3.data;
            array[0] = 0;
            array[1] = 1;
            array[2] = 0;
            array[3] = (byte) (clearHeaderSize & 255);
            array[4] = (byte) ((sampleSize >> 24) & 255);
            array[5] = (byte) ((sampleSize >> 16) & 255);
            array[6] = (byte) ((sampleSize >> 8) & 255);
            array[7] = (byte) (sampleSize & 255);
            source.writeData(byteArray3, 8, 1);
            return size + 9;
        }
        ParsableBytes byteArray4 = blockState.encryptionData;
        int subsampleCount = byteArray4.readUnsignedShort();
        // Stepping back leaves the count in the buffer, so it is copied or written along with the
        // entries.
        byteArray4.skipBytes(-2);
        // The map takes two bytes of count plus six per entry (16-bit clear, 32-bit encrypted);
        // for example, 2 entries give 14 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            byteArray3.reset(subsampleDataLength);
            byte[] array2 = byteArray3.data;
            byteArray4.readBytes(array2, 0, subsampleDataLength);
            // The first entry's clear count grows by clearHeaderSize so those extra leading bytes
            // count as clear; for example, 10 plus 4 gives 14.
            int word = ((array2[2] & 255) << 8) | (array2[3] & 255);
            int word2 = word + clearHeaderSize;
            array2[2] = (byte) ((word2 >> 8) & 255);
            array2[3] = (byte) (word2 & 255);
        } else {
            byteArray3 = byteArray4;
        }
        source.writeData(byteArray3, subsampleDataLength, 1);
        // Example: a 16-byte IV and 2 entries give 16 + 1 + 14 = 31.
        return size + 1 + subsampleDataLength;
    }

    /**
     * Clears active, so flags and info again come from config. config, frameInfo and the buffers
     * are left as they are.
     */
    public final void reset() {
        FragmentState blockState = this.blockState;
        blockState.count = 0;
        blockState.decodeTime = 0L;
        blockState.decodeTimeFromMoov = false;
        blockState.hasEncryption = false;
        blockState.encryptionPending = false;
        blockState.encryptionInfo = null;
        blockIndex = 0;
        runIndex = 0;
        runLength = 0;
        totalBytes = 0;
        active = false;
    }
}
