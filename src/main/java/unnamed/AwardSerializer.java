/*
 * Converts Award values to and from kotlinx.serialization formats as a structure of three string
 * elements: id, title and subtitle, in that index order. The static block builds one shared
 * descriptor that deserialize, serialize and getDescriptor all use, so the indices in the decode
 * loop and the encode calls must match the addElement order. deserialize records the indices it
 * saw in a bit mask and hands that mask to the Award constructor with the decoded strings.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class AwardSerializer implements GeneratedSerializer {
   public static final AwardSerializer instance = new AwardSerializer();
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AwardSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      int running = 1;
      // bit mask of the fields that were present in the input
      int seenFields = 0;
      String id = null;
      String title = null;
      String subtitle = null;

      while(running != 0) {
         int index = input.decodeElementIndex(descriptor);
         // decodeElementIndex returns -1, CompositeDecoder's DECODE_DONE, once no elements remain,
         // which ends the loop.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Any index other than 0, 1 or 2 goes to throwUnknownIndex; the null return
                     // is reached only if that call comes back.
                     UnknownFieldHandler.throwUnknownIndex(index);
                     return null;
                  }

                  subtitle = input.decodeStringElement(descriptor, 2);
                  // Bit i stands for element i. A payload with all three fields yields 1|2|4 = 7,
                  // and one lacking subtitle yields 3.
                  seenFields |= 4;
               } else {
                  title = input.decodeStringElement(descriptor, 1);
                  seenFields |= 2;
               }
            } else {
               id = input.decodeStringElement(descriptor, 0);
               seenFields |= 1;
            }
         } else {
            running = 0;
         }
      }

      input.endStructure(descriptor);
      // Fields absent from the input are still null here; the mask tells Award which ones were
      // really present.
      return new Award(seenFields, id, title, subtitle);
   }

   @NotNull
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Award award = (Award) value;
      SerialDescriptor descriptor = AwardSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, award.awardId);
      output.encodeStringElement(descriptor, 1, award.title);
      output.encodeStringElement(descriptor, 2, award.subtitle);
      output.endStructure(descriptor);
   }

   static {
      // The false passed to each addElement marks that element as not optional in the descriptor.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.model.movie.Award", instance, 3);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("subtitle", false);
      descriptor = serialDescriptor;
   }
}
