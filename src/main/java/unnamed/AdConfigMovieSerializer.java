/*
 * Encodes and decodes a structure of two ints, "current" and "limit", with one shared serializer
 * instance and descriptor built in the static block. deserialize reads elements in whatever order
 * the decoder reports them and records which ones it saw in a bit mask, then builds a SessionInfo.
 * serialize writes both ints in element order, 0 then 1. Both methods read the static descriptor,
 * which the static initializer sets when the class loads.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class AdConfigMovieSerializer implements GeneratedSerializer {
   public static final AdConfigMovieSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      // Both elements are ints, so one serializer instance fills both slots in element-index
      // order.
      serializers[1] = serializers[0] = IntSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = AdConfigMovieSerializer.descriptor;
      CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
      boolean decodeSequentially = true;
      // Bit 0 is set when "current" is read and bit 1 when "limit" is read, so SessionInfo can
      // tell which fields were present: only "limit" gives 2, both give 3.
      int flagTracker = 0;
      int current = 0;
      int limit = 0;

      while (decodeSequentially) {
         int elementIndex = structureDecoder.decodeElementIndex(serialDescriptor);
         // -1 is the decoder's end-of-structure signal. Any index other than 0 or 1 goes to the
         // unknown-field handler instead of being skipped.
         if (elementIndex == -1) {
            decodeSequentially = false;
         } else if (elementIndex != 0) {
            if (elementIndex != 1) {
               UnknownFieldHandler.throwUnknownField(elementIndex);
               return null;
            }
            limit = structureDecoder.decodeIntElement(serialDescriptor, 1);
            flagTracker |= 2;
         } else {
            current = structureDecoder.decodeIntElement(serialDescriptor, 0);
            flagTracker |= 1;
         }
      }

      // An element that never arrives keeps its starting value 0, and its bit stays clear in
      // flagTracker.
      structureDecoder.endStructure(serialDescriptor);
      return new SessionInfo(flagTracker, current, limit);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SessionInfo info = (SessionInfo) value;
      SerialDescriptor serialDescriptor = AdConfigMovieSerializer.descriptor;
      CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
      structureEncoder.encodeIntElement(serialDescriptor, 0, info.current);
      structureEncoder.encodeIntElement(serialDescriptor, 1, info.limit);
      structureEncoder.endStructure(serialDescriptor);
   }

   static {
      AdConfigMovieSerializer serializer = new AdConfigMovieSerializer();
      INSTANCE = serializer;
      // The element count 2 and the order of the addElement calls must match the indices used in
      // serialize and deserialize. false marks each element as not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.model.episode.EpisodeAccess.Paywall.AdConfig.Movie", serializer, 2);
      serialDescriptor.addElement("current", false);
      serialDescriptor.addElement("limit", false);
      descriptor = serialDescriptor;
   }
}
