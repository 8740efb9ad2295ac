/*
 * Converts a route object with one required string field, fromMovieId, to and from any
 * kotlinx.serialization format. The static block creates the single instance and a descriptor with
 * that field at index 0, and both directions walk the structure through this descriptor.
 * deserialize records in a bit mask whether the field was read and passes the mask to the
 * SuggestionsRoute constructor along with the value.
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

public final class SuggestionsRouteSerializer implements GeneratedSerializer {
   public static final SuggestionsRouteSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   @NotNull
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seenMask = 0;
      String fromMovieId = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // An index of -1 marks the end of the structure; index 0 is the only known field.
         if (index != -1) {
            if (index == 0) {
               fromMovieId = composite.decodeStringElement(descriptor, 0);
               // Bit 0 marks fromMovieId as read; the mask stays 0 and the value stays null when
               // the input lacks the field.
               seenMask = 1;
               continue;
            }
            // An unknown index is passed to the handler, and the method returns null without
            // ending the structure.
            UnknownFieldHandler.handleUnknown(index);
            return null;
         }
         reading = false;
      }

      composite.endStructure(descriptor);
      return new SuggestionsRoute(seenMask, fromMovieId);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SuggestionsRoute self = (SuggestionsRoute)value;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, self.fromMovieId);
      output.endStructure(descriptor);
   }

   @Override
   @NotNull
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      SuggestionsRouteSerializer serializer = new SuggestionsRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.player.ui.suggestions.SuggestionsRoute", serializer, 1);
      // false marks the element as not optional.
      generatedDescriptor.addElement("fromMovieId", false);
      descriptor = generatedDescriptor;
   }
}
