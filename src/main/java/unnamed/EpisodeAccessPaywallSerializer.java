/*
 * Converts a Paywall to and from a five-element structure: episode, user, a nullable ad config, a
 * nullable endless-ads config, and a boolean. The static block builds one descriptor that lists
 * these elements in index order. childSerializers, serialize and deserialize all assume that same
 * order, so indices 0 to 4 must stay in step across them. Decoding records in a bit mask which
 * elements were read and hands the mask to the Paywall constructor. Encoding may leave out the
 * boolean when it equals the value implied by price and balance.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

// Auto-generated kotlinx.serialization serializer for EpisodeAccess.Paywall.
public final class EpisodeAccessPaywallSerializer implements GeneratedSerializer {
   /**
    * Shared instance that is created before the descriptor, because the descriptor is built with a
    * reference to it.
    */
   public static final EpisodeAccessPaywallSerializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Serializers are returned in element-index order, and only the two config entries are
      // wrapped to accept null.
      KSerializer adConfigSerializer = ParcelWriter.nullable(AdConfig.Companion.serializer());
      KSerializer endlessAdsSerializer = ParcelWriter.nullable(EndlessAdConfigSerializer.INSTANCE);
      return new KSerializer[]{PaywallEpisode.Companion.serializer(), PaywallUser.Companion.serializer(), adConfigSerializer, endlessAdsSerializer, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // If element 4 never appears, this stays false, and bit 16 of presentMask stays clear.
      boolean isEnoughCoins = false;
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      int reading = 1;
      Object episode = null;
      Object user = null;
      Object adConfig = null;
      Object endlessAdsConfig = null;
      // Holds one bit per decoded element, equal to 1 << index. For example, input with only
      // episode and user yields 3.
      int presentMask = 0;

      while(reading != 0) {
         // A return of -1 means the structure has no more elements and ends the loop. Any index
         // outside 0 to 4 goes to throwUnknownIndex.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            int bit;
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           UnknownFieldHandler.throwUnknownIndex(index);
                           return null;
                        }

                         isEnoughCoins = input.decodeBooleanElement(desc, 4);
                         bit = 16;
                     } else {
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier one available.
                        endlessAdsConfig = input.decodeNullableSerializableElement(desc, 3, EndlessAdConfigSerializer.INSTANCE, endlessAdsConfig);
                        bit = 8;
                     }
                  } else {
                     adConfig = input.decodeNullableSerializableElement(desc, 2, AdConfig.Companion.serializer(), adConfig);
                     bit = 4;
                  }
               } else {
                  user = input.decodeSerializableElement(desc, 1, PaywallUser.Companion.serializer(), user);
                  bit = 2;
               }
            } else {
               episode = input.decodeSerializableElement(desc, 0, PaywallEpisode.Companion.serializer(), episode);
               bit = 1;
            }

            // The bits 1, 2, 4, 8 and 16 match the indices 0 to 4.
            presentMask |= bit;
         } else {
            reading = 0;
         }
      }

      input.endStructure(desc);
      // The mask and the decoded values go to the constructor. episode and user may still be null
      // here if their elements were absent.
      return new Paywall(presentMask, (PaywallEpisode)episode, (PaywallUser)user, (AdConfig)adConfig, (EndlessAdConfig)endlessAdsConfig, isEnoughCoins);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Paywall paywall = (Paywall)value;
      // Calling getClass throws NullPointerException for a null value before any output is
      // started.
      paywall.getClass();
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      PaywallEpisode episode = paywall.episode;
      // The element named isEnoughCoins is taken from the isUnlocked field.
      boolean isEnoughCoins = paywall.isUnlocked;
      output.encodeSerializableElement(desc, 0, PaywallEpisode.Companion.serializer(), episode);
      output.encodeSerializableElement(desc, 1, PaywallUser.Companion.serializer(), paywall.user);
      output.encodeNullableSerializableElement(desc, 2, AdConfig.Companion.serializer(), paywall.adConfig);
      output.encodeNullableSerializableElement(desc, 3, EndlessAdConfigSerializer.INSTANCE, paywall.endlessAdConfig);
      // The boolean is written only when the format asks for defaults or when it differs from
      // price <= balance. For example, with price 10, balance 15 and isUnlocked true, it is
      // omitted.
      if (output.shouldEncodeElementDefault(desc, 4) || isEnoughCoins != episode.price <= paywall.user.balance) {
         output.encodeBooleanElement(desc, 4, isEnoughCoins);
      }

      output.endStructure(desc);
   }

   static {
      EpisodeAccessPaywallSerializer instance = new EpisodeAccessPaywallSerializer();
      INSTANCE = instance;
      // The structure is declared with 5 elements. The second argument of each addElement marks
      // optional elements, and only isEnoughCoins is optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.briroto.video.model.episode.EpisodeAccess.Paywall",
         instance, 5);
      generated.addElement("episode", false);
      generated.addElement("user", false);
      generated.addElement("adConfig", false);
      // Index 3 uses a serial name that differs from its property name, and input must use this
      // exact key.
      generated.addElement("endless_ads_for_np_config", false);
      generated.addElement("isEnoughCoins", true);
      descriptor = generated;
   }
}
