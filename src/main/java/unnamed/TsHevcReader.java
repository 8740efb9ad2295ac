/*
 * Splits an H.265 stream carried in transport stream payloads into samples. consume passes every
 * byte straight to the track output, then scans for start codes. Bytes between start codes go to
 * appendNalBytes, and each start code ends the previous unit in outputSample and opens the next in
 * startNal. Until the format is emitted, three buffers collect parameter sets, and once all three
 * are complete outputSample builds the format, sizes the owner's reorder queue and sets
 * initialized. Two more buffers feed unescaped payloads into that queue. init must run before
 * consume, because it creates the output and the sample reader.
 */
package unnamed;

import java.util.Collections;

public final class TsHevcReader implements PayloadStreamReader {
   public StreamSource output;
   public final SeiSink owner;
   /**
    * Scan state that findNalUnit keeps between consume calls; seek clears it.
    */
   public final boolean[] nalPrefixFlags;
   /**
    * Running count of bytes given to the output. NAL unit positions are worked out backwards from
    * it.
    */
   public long totalBytes;
   public final ParsableByteArray scratch;
   public final NalUnitBuffer vpsReader;
   public final NalUnitBuffer spsReader;
   public final NalUnitBuffer ppsReader;
   public final NalUnitBuffer seiReader;
   public final NalUnitBuffer audReader;
   public HevcSampleReader payloadState;
   public String language;
   public long pesTimeUs;
   public boolean initialized;

   public TsHevcReader(SeiSink owner) {
      super();
      this.owner = owner;
      this.nalPrefixFlags = new boolean[3];
      this.vpsReader = new NalUnitBuffer(32);
      this.spsReader = new NalUnitBuffer(33);
      this.ppsReader = new NalUnitBuffer(34);
      this.seiReader = new NalUnitBuffer(39);
      this.audReader = new NalUnitBuffer(40);
      // Sentinel meaning no timestamp yet. seek restores it, and onPesTimestamp replaces it.
      this.pesTimeUs = -9223372036854775807L;
      this.scratch = new ParsableByteArray();
   }

   @Override
   public void seek() {
      // seek resets the byte count, timestamp, scan flags, all five buffers, the queue and the
      // reader flags, so parsing restarts at the next start code. initialized and the emitted
      // format are kept, so parameter sets are not collected again.
      this.totalBytes = 0L;
      this.pesTimeUs = -9223372036854775807L;
      NalUnits.clearPrefixFlags(this.nalPrefixFlags);
      this.vpsReader.reset();
      this.spsReader.reset();
      this.ppsReader.reset();
      this.seiReader.reset();
      this.audReader.reset();
      this.owner.queue.trimTo(0);
      HevcSampleReader sampleReader = this.payloadState;
      if (sampleReader != null) {
         sampleReader.lookingForFirstSliceFlag = false;
         sampleReader.isFirstSlice = false;
         sampleReader.isFirstPrefixNalUnit = false;
         sampleReader.readingSample = false;
         sampleReader.readingPrefix = false;
      }
   }

   @Override
   public void init(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
      // advance runs before the format id and track id are read, and checkInitialized runs before
      // each read.
      idGenerator.advance();
      idGenerator.checkInitialized();
      this.language = (String) idGenerator.formatId;
      idGenerator.checkInitialized();
      // The output is created before the sample reader, because the reader writes samples to it.
      StreamSource generalTrackOutput = this.output = extractorOutput.track(idGenerator.trackId, 2);
      this.payloadState = new HevcSampleReader(generalTrackOutput);
      this.owner.createTracks(extractorOutput, idGenerator);
   }

   @Override
   public void onPesTimestamp(int flags, long timeUs) {
      this.pesTimeUs = timeUs;
   }

   @Override
   public void consume(ParsableByteArray data) {
      // Calling getClass on output acts as a null check, so consume fails if init has not run.
      this.output.getClass();
      String info = ArrayMathUtil.INFO;

      while (data.bytesLeft() > 0) {
         int offset = data.position;
         int dataEnd = data.limit;
         byte[] dataArray = data.data;
         // The whole remaining chunk is counted and written out first. The scan below only marks
         // where units start, and it measures positions from totalBytes.
         this.totalBytes += (long) data.bytesLeft();
         this.output.sampleData(data.bytesLeft(), data);

         int unitStart;
         int lengthToStartCode;
         for (; offset < dataEnd; offset = unitStart + lengthToStartCode) {
            unitStart = NalUnits.findNalUnit(dataArray, offset, dataEnd, this.nalPrefixFlags);
            // No start code is left in the chunk, so the remaining bytes belong to the current
            // unit and consume returns.
            if (unitStart == dataEnd) {
               this.appendNalBytes(dataArray, offset, dataEnd);
               return;
            }

            // The type is bits 1 to 6 of the first byte after the three-byte start code. For
            // example, byte 0x40 gives (64 & 126) >> 1 = 32.
            int nalType = (dataArray[unitStart + 3] & 126) >> 1;
            // A zero byte before the three-byte start code makes it a four-byte one.
            if (unitStart > 0 && dataArray[unitStart - 1] == 0) {
               unitStart--;
               lengthToStartCode = 4;
            } else {
               lengthToStartCode = 3;
            }

            // This is negative only when the extra zero byte came before offset and was already
            // appended. Example: offset 5, start code found at 5 with a zero at 4, unitStart
            // becomes 4, the length is -1 and discardPadding is 1, so that byte is trimmed from
            // the ended unit.
            int lengthToNalUnit = unitStart - offset;
            if (lengthToNalUnit > 0) {
               this.appendNalBytes(dataArray, offset, unitStart);
            }

            // This is the number of bytes from the start code to the chunk end. Because totalBytes
            // already includes the whole chunk, subtracting it gives the absolute position:
            // totalBytes 1000, dataEnd 188 and unitStart 100 leave 88 bytes, so the position is
            // 912.
            int bytesWrittenPastPosition = dataEnd - unitStart;
            long absoluteStartPosition = this.totalBytes - bytesWrittenPastPosition;
            int discardPadding = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
            // The old unit must end before the new one starts, because startNal overwrites the
            // reader's position and time fields that outputSample reads.
            outputSample(absoluteStartPosition, bytesWrittenPastPosition, discardPadding, this.pesTimeUs);
            startNal(absoluteStartPosition, bytesWrittenPastPosition, nalType, this.pesTimeUs);
         }
      }
   }

   @Override
   public void packetFinished(boolean isEndOfInput) {
      this.output.getClass();
      String info = ArrayMathUtil.INFO;
      // At end of input, an end and start pair at totalBytes flushes the last unit. The type
      // passed is 48, which is at least 32 and not 40, so startNal outputs a sample still being
      // read outside a prefix.
      if (isEndOfInput) {
         NavDestinationDef sampleQueue = this.owner.queue;
         sampleQueue.trimTo(0);
         outputSample(this.totalBytes, 0, 0, this.pesTimeUs);
         startNal(this.totalBytes, 0, 48, this.pesTimeUs);
      }
   }

   public void outputSample(long position, int offset, int discardPadding, long timeUs) {
      NavDestinationDef sampleQueue = this.owner.queue;
      HevcSampleReader sampleReader = this.payloadState;
      boolean hasOutputFormat = this.initialized;
      // Inside a prefix run, a first slice takes the keyframe flag from the unit just ended and
      // stops the prefix. Otherwise, a first prefix unit or first slice closes the running sample,
      // provided one exists and the format is known, and starts a new sample at the ended unit's
      // position and time.
      if (sampleReader.readingPrefix && sampleReader.isFirstSlice) {
         sampleReader.sampleIsKeyframe = sampleReader.nalUnitHasKeyframeData;
         sampleReader.readingPrefix = false;
      } else if (sampleReader.isFirstPrefixNalUnit || sampleReader.isFirstSlice) {
         if (hasOutputFormat && sampleReader.readingSample) {
            sampleReader.outputSample(offset + (int) (position - sampleReader.nalUnitPosition));
         }

         sampleReader.samplePosition = sampleReader.nalUnitPosition;
         sampleReader.sampleTimeUs = sampleReader.nalUnitTimeUs;
         sampleReader.sampleIsKeyframe = sampleReader.nalUnitHasKeyframeData;
         sampleReader.readingSample = true;
      }
      // Parameter-set buffers are fed and ended only before the format is emitted, which matches
      // startNal and appendNalBytes.
      if (!this.initialized) {
         this.vpsReader.endNalUnit(discardPadding);
         this.spsReader.endNalUnit(discardPadding);
         this.ppsReader.endNalUnit(discardPadding);
         NalUnitBuffer spsData = this.spsReader;
         NalUnitBuffer vpsData = this.vpsReader;
         NalUnitBuffer ppsData = this.ppsReader;
         // The format is built only when all three buffers hold a complete unit. The
         // initialization data joins them in the order vps, sps, pps.
         if (vpsData.isCompleted && spsData.isCompleted && ppsData.isCompleted) {
            String language = this.language;
            int vpsDataSize = vpsData.nalLength;
            byte[] csdData = new byte[spsData.nalLength + vpsDataSize + ppsData.nalLength];
            System.arraycopy((byte[]) vpsData.nalData, 0, csdData, 0, vpsDataSize);
            System.arraycopy((byte[]) spsData.nalData, 0, csdData, vpsData.nalLength, spsData.nalLength);
            System.arraycopy((byte[]) ppsData.nalData, 0, csdData, vpsData.nalLength + spsData.nalLength, ppsData.nalLength);
            HevcSps h265SpsData = NalUnits.parseH265Sps((byte[]) spsData.nalData, 3, spsData.nalLength, null);
            HevcProfileInfo profileInfo = h265SpsData.profileInfo;
            String codecSuffix;
            // The codecs string is set only when the parsed SPS carried profile info; otherwise it
            // stays null.
            if (profileInfo != null) {
               codecSuffix = CodecStrings.buildHevcCodecString(profileInfo.profileSpace, profileInfo.tierFlag, profileInfo.profileIdc,
                     profileInfo.profileCompatibilityFlags, profileInfo.constraintBytes, profileInfo.levelIdc);
            } else {
               codecSuffix = null;
            }
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = language;
            formatBuilder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
            formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/hevc");
            formatBuilder.codecs = codecSuffix;
            formatBuilder.width = h265SpsData.width;
            formatBuilder.height = h265SpsData.height;
            formatBuilder.decodedWidth = h265SpsData.decodedWidth;
            formatBuilder.decodedHeight = h265SpsData.decodedHeight;
            // Bit depths are stored minus 8, so a stored 2 gives a depth of 10.
            formatBuilder.colorInfo = new ColorDescription(
                  h265SpsData.colorSpace,
                  h265SpsData.colorRange,
                  h265SpsData.colorTransfer,
                  null,
                  h265SpsData.bitDepthLumaMinus8 + 8,
                  h265SpsData.bitDepthChromaMinus8 + 8);
            formatBuilder.pixelWidthHeightRatio = h265SpsData.pixelWidthHeightRatio;
            formatBuilder.maxNumReorderSamples = h265SpsData.maxNumReorderPics;
            // The count is stored minus 1, so a stored 0 gives 1 sub-layer.
            formatBuilder.maxSubLayers = h265SpsData.maxSubLayersMinus1 + 1;
            formatBuilder.initializationData = Collections.singletonList(csdData);
            VideoFormat spsFormat = new VideoFormat(formatBuilder);
            this.output.format(spsFormat);
            boolean hasReorderCount;
            if (spsFormat.maxNumReorderSamples != -1) {
               hasReorderCount = true;
            } else {
               hasReorderCount = false;
            }
            // The reorder count must be known, not -1, before it sets the queue capacity, and
            // checkState fails otherwise.
            Checks.checkState(hasReorderCount);
            sampleQueue.setCapacity(spsFormat.maxNumReorderSamples);
            this.initialized = true;
         }
      }
      NalUnitBuffer seiNal = this.seiReader;
      // endNalUnit is true when this buffer just completed a unit of its type. The payload is
      // unescaped in place, read from position 5 and queued with the current PES time.
      boolean hasSeiData = seiNal.endNalUnit(discardPadding);
      ParsableByteArray nalBuffer = this.scratch;
      if (hasSeiData) {
         int unescapedSize = NalUnits.unescapeStream((byte[]) seiNal.nalData, seiNal.nalLength);
         nalBuffer.reset((byte[]) seiNal.nalData, unescapedSize);
         nalBuffer.setPosition(5);
         sampleQueue.add(timeUs, nalBuffer);
      }
      NalUnitBuffer audNal = this.audReader;
      if (audNal.endNalUnit(discardPadding)) {
         int unescapedSize = NalUnits.unescapeStream((byte[]) audNal.nalData, audNal.nalLength);
         nalBuffer.reset((byte[]) audNal.nalData, unescapedSize);
         nalBuffer.setPosition(5);
         sampleQueue.add(timeUs, nalBuffer);
      }
   }

   public void startNal(long position, int offset, int nalUnitType, long timeUs) {
      HevcSampleReader sampleReader = this.payloadState;
      boolean hasOutputFormat = this.initialized;
      // Resets the per-unit fields, so position, time and bytes read now refer to the unit
      // starting here.
      sampleReader.isFirstSlice = false;
      sampleReader.isFirstPrefixNalUnit = false;
      sampleReader.nalUnitTimeUs = timeUs;
      sampleReader.nalUnitBytesRead = 0;
      sampleReader.nalUnitPosition = position;
      // Types of 32 or more, except 40, end any sample being read outside a prefix; it is output
      // only once a format exists. Types 32 to 35 and 39 then open or extend a prefix run, and
      // isFirstPrefixNalUnit is true only for the first unit of the run.
      if (nalUnitType >= 32 && nalUnitType != 40) {
         if (sampleReader.readingSample && !sampleReader.readingPrefix) {
            if (hasOutputFormat) {
               sampleReader.outputSample(offset);
            }

            sampleReader.readingSample = false;
         }
         if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
            sampleReader.isFirstPrefixNalUnit = !sampleReader.readingPrefix;
            sampleReader.readingPrefix = true;
         }
      }
      boolean isKeyframeNal;
      // Types 16 to 21 mark keyframe data. Those types and any type up to 9 need the first-slice
      // flag, which appendNalBytes reads.
      if (nalUnitType >= 16 && nalUnitType <= 21) {
         isKeyframeNal = true;
      } else {
         isKeyframeNal = false;
      }
      sampleReader.nalUnitHasKeyframeData = isKeyframeNal;
      sampleReader.lookingForFirstSliceFlag = isKeyframeNal || nalUnitType <= 9;
      // The parameter-set buffers only start units before initialization, matching appendNalBytes
      // and outputSample.
      if (!this.initialized) {
         this.vpsReader.startNalUnit(nalUnitType);
         this.spsReader.startNalUnit(nalUnitType);
         this.ppsReader.startNalUnit(nalUnitType);
      }
      NalUnitBuffer audNal = this.audReader;
      NalUnitBuffer seiNal = this.seiReader;
      seiNal.startNalUnit(nalUnitType);
      audNal.startNalUnit(nalUnitType);
   }

   public void appendNalBytes(byte[] bytes, int offset, int limit) {
      HevcSampleReader sampleReader = this.payloadState;
      if (sampleReader.lookingForFirstSliceFlag) {
         int bytesSeenBeforeStart = sampleReader.nalUnitBytesRead;
         // The flag is the top bit of the byte two past the unit's start, pulled back by the bytes
         // already seen. Example: offset 10 with nothing seen gives index 12, and with 1 byte seen
         // gives 11.
         int firstHeaderByteIndex = offset + 2 - bytesSeenBeforeStart;
         if (firstHeaderByteIndex < limit) {
            sampleReader.isFirstSlice = (bytes[firstHeaderByteIndex] & 128) != 0;
            sampleReader.lookingForFirstSliceFlag = false;
         } else {
            // The byte is not in this chunk, so the bytes seen are added up for the next call.
            // Example: 1 byte seen with nothing before stores 1, and the next call looks at offset
            // plus 1.
            sampleReader.nalUnitBytesRead = limit - offset + bytesSeenBeforeStart;
         }
      }
      // The parameter-set buffers receive bytes only until the format exists. The other two
      // buffers always receive them.
      if (!this.initialized) {
         this.vpsReader.appendToNalUnit(bytes, offset, limit);
         this.spsReader.appendToNalUnit(bytes, offset, limit);
         this.ppsReader.appendToNalUnit(bytes, offset, limit);
      }

      this.seiReader.appendToNalUnit(bytes, offset, limit);
      this.audReader.appendToNalUnit(bytes, offset, limit);
   }
}
