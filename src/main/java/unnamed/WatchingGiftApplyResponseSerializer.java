/*
 * Converts a two-field response, a nested config and an int bonus, to and from any
 * kotlinx.serialization format. The static block creates the single instance and a descriptor with
 * config at index 0 and bonus at index 1, both required. serialize writes the fields in that
 * order, while deserialize accepts them in any order. A bit mask of the fields read is passed to
 * the GiftWatchingResult constructor together with the values.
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

public final class WatchingGiftApplyResponseSerializer implements GeneratedSerializer {
   public static final WatchingGiftApplyResponseSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   @NotNull
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{WatchingBonusConfigSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seenMask = 0;
      // These defaults, 0 and null, remain for any field the input does not contain.
      int bonus = 0;
      WatchingBonusConfig config = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // An index of -1 ends the loop; indexes 0 and 1 are handled, and any other index is
         // unknown.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  bonus = composite.decodeIntElement(descriptor, 1);
                  // Value 2 marks bonus as read; with both fields present the mask ends at 3.
                  seenMask |= 2;
                  continue;
               }
               // For an unknown index the handler runs and null is returned without calling
               // endStructure.
               UnknownFieldHandler.handleUnknown(index);
               return null;
            }
            // The current config is passed as the previous value, so a repeated config element is
            // decoded with the earlier result available.
            config = (WatchingBonusConfig)composite.decodeSerializableElement(descriptor, 0, WatchingBonusConfigSerializer.INSTANCE, config);
            // Value 1 marks config as read.
            seenMask |= 1;
            continue;
         }
         reading = false;
      }

      composite.endStructure(descriptor);
      return new GiftWatchingResult(seenMask, config, bonus);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      GiftWatchingResult self = (GiftWatchingResult)value;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeSerializableElement(descriptor, 0, WatchingBonusConfigSerializer.INSTANCE, self.config);
      output.encodeIntElement(descriptor, 1, self.bonus);
      output.endStructure(descriptor);
   }

   @Override
   @NotNull
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      WatchingGiftApplyResponseSerializer serializer = new WatchingGiftApplyResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.data.repository.gifts.model.WatchingGiftApplyResponse", serializer, 2);
      generatedDescriptor.addElement("config", false);
      generatedDescriptor.addElement("bonus", false);
      descriptor = generatedDescriptor;
   }
}
