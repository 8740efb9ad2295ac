/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, samples per frame,
 * bitrate, frame length in bytes and channel count. parseHeader walks the bit fields from the top
 * down and rejects reserved or invalid values. The fields are written only after the version,
 * layer, bitrate and sample-rate checks all pass, so a header failing one of them returns false
 * and leaves the earlier values in place. Lookups go through tables held in ComposeUtils.
 */
package unnamed;

import java.io.Serializable;

public final class Mp3FrameHeader {
    public int bitrate;
    public int channelCount;
    public int frameLength;
    public Serializable layer;
    public int samplesPerFrame;
    public int sampleRate;
    public int version;

    public Mp3FrameHeader() {
    }

    public boolean parseHeader(int header) {
        // The top 11 bits must be the frame sync word
        if ((header & -2097152) == -2097152) {
            // Bits 19-20 give the version: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is
            // reserved.
            int versionBits = header >>> 19 & 3;
            if (versionBits != 1) {
                // Bits 17-18 give the layer: 1, 2 and 3 mean Layer III, II and I, and 0 is
                // reserved.
                int layerBits = header >>> 17 & 3;
                if (layerBits != 0) {
                    // Index 0 (free format) and 15 are rejected, so 1 to 14 remain and the lookups
                    // below use bitrateIndex - 1, covering table positions 0 to 13.
                    int bitrateIndex = header >>> 12 & 15;
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        // Sample-rate index 3 is reserved.
                        int sampleRateIndex = header >>> 10 & 3;
                        if (sampleRateIndex != 3) {
                            this.version = versionBits;
                            // The table is read in reverse layer order, so layerBits 3 reads
                            // position 0 and layerBits 1 reads position 2.
                            this.layer = ComposeUtils.mimeTypes[3 - layerBits];
                            int rate = ComposeUtils.sampleRates[sampleRateIndex];
                            this.sampleRate = rate;
                            // The table rate is halved for MPEG-2 and quartered for MPEG-2.5; for
                            // example, a base of 44100 becomes 22050 or 11025.
                            if (versionBits == 2) {
                                this.sampleRate = rate / 2;
                            } else if (versionBits == 0) {
                                this.sampleRate = rate / 4;
                            }

                            int padding = header >>> 9 & 1;
                            // Samples per frame are 1152 by default, 384 for Layer I, and 576 for
                            // Layer III outside MPEG-1.
                            int samples = 1152;
                            if (layerBits != 1) {
                                if (layerBits != 2) {
                                    if (layerBits != 3) {
                                        Checks.raise();
                                        return false;
                                    }
                                    samples = 384;
                                }
                            } else if (versionBits != 3) {
                                samples = 576;
                            }
                            this.samplesPerFrame = samples;

                            if (layerBits == 3) {
                                if (versionBits == 3) {
                                    this.bitrate = ComposeUtils.bitratesLayer1[bitrateIndex - 1];
                                } else {
                                    this.bitrate = ComposeUtils.bitratesLayer2[bitrateIndex - 1];
                                }

                                this.frameLength = (this.bitrate * 12 / this.sampleRate + padding) * 4;
                            } else {
                                int multiplier = 144;
                                if (versionBits == 3) {
                                    if (layerBits == 2) {
                                        this.bitrate = ComposeUtils.bitratesLayer3[bitrateIndex - 1];
                                    } else {
                                        this.bitrate = ComposeUtils.bitratesMpeg2[bitrateIndex - 1];
                                    }

                                    // For example, a bitrate of 128000 at 44100 Hz gives 417
                                    // bytes, or 418 with padding, since integer division drops the
                                    // fraction.
                                    this.frameLength = this.bitrate * 144 / this.sampleRate + padding;
                                } else {
                                    if (layerBits == 1) {
                                        // Layer III outside MPEG-1 has half the samples, hence 72;
                                        // for example, 64000 at 22050 Hz gives 208 bytes.
                                        multiplier = 72;
                                    }

                                    this.bitrate = ComposeUtils.bitratesMpeg2Low[bitrateIndex - 1];
                                    this.frameLength = multiplier * this.bitrate / this.sampleRate + padding;
                                }
                            }

                            // Bits 6-7 hold the channel mode, and the value 3 means a single
                            // channel.
                            this.channelCount = (header >> 6 & 3) == 3 ? 1 : 2;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
