/*
 * Converts MySubscriptionConfig to and from kotlinx.serialization formats as a one-element
 * structure. Its only element, serial name full_access, holds a nullable SubscriptionAccess. One
 * static descriptor serves both directions. deserialize tracks presence in a bit mask and hands
 * the mask to the MySubscriptionConfig constructor with the decoded value.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class MySubscriptionConfigSerializer implements GeneratedSerializer {
   public static final MySubscriptionConfigSerializer instance = new MySubscriptionConfigSerializer();
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Wrapping the SubscriptionAccess serializer as nullable lets element 0 be written and read
      // as null.
      return new KSerializer[]{ParcelWriter.nullable(SubscriptionAccess.Companion.serializer())};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MySubscriptionConfigSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      int running = 1;
      // bit mask of the fields that were present in the input
      int seenFields = 0;
      SubscriptionAccess fullAccess = null;

      int index;
      while(running != 0) {
         index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               // Only index 0 is known. Any other index goes to throwUnknownIndex, and null is
               // returned only if that call comes back.
               UnknownFieldHandler.throwUnknownIndex(index);
               return null;
            }

            // The earlier value is passed in as the previous value, so a repeated element is
            // decoded with the first result available to the decoder.
            fullAccess = (SubscriptionAccess) input.decodeNullableSerializableElement(descriptor, 0, SubscriptionAccess.Companion.serializer(), fullAccess);
            // Set even when the decoded value is null, so an explicit null counts as present while
            // an absent key leaves the mask at 0.
            seenFields |= 1;
         } else {
            running = 0;
         }
      }

      input.endStructure(descriptor);
      return new MySubscriptionConfig(seenFields, fullAccess);
   }

   @NotNull
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MySubscriptionConfig config = (MySubscriptionConfig) value;
      SerialDescriptor descriptor = MySubscriptionConfigSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeNullableSerializableElement(descriptor, 0, SubscriptionAccess.Companion.serializer(), config.fullAccess);
      output.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.model.subscription.MySubscriptionConfig", instance, 1);
      // The false marks full_access as not optional in the descriptor.
      serialDescriptor.addElement("full_access", false);
      descriptor = serialDescriptor;
   }
}
