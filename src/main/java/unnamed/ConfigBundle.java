/*
 * Holds an items list plus optional check-in, watching-bonus and prime-time-ticket configs, built
 * by ConfigBundleSerializer.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = ConfigBundleSerializer.class)
public final class ConfigBundle {

   @NotNull
   public static final ConfigBundleCompanion Companion = new ConfigBundleCompanion();
   /**
    * Only the items slot, at index 0, gets a lazily created serializer; the other three slots stay
    * null.
    */
   public static final kotlin.Lazy[] childSerializers = new kotlin.Lazy[]{kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ItemsSerializerSupplier(4)), null, null, null};
   public final List items;
   public final CheckInConfig header;
   public final WatchingBonusConfig footer;
   public final PrimeTimeTicketConfig extras;


   /**
    * Bit 1 of mask marks items as present and is required; bits 2, 4 and 8 mark header, footer and
    * extras, and an unset bit forces that field to null. For example, mask 5 keeps items and
    * footer and nulls header and extras.
    */
   public ConfigBundle(int mask, List items, CheckInConfig header, WatchingBonusConfig footer, PrimeTimeTicketConfig extras) {
      if ((1 & mask) != 0) {
         this.items = items;
         if ((mask & 2) == 0) {
            this.header = null;
         } else {
            this.header = header;
         }

         if ((mask & 4) == 0) {
            this.footer = null;
         } else {
            this.footer = footer;
         }

         if ((mask & 8) == 0) {
            this.extras = null;
         } else {
            this.extras = extras;
         }

      } else {
         // Without bit 1 the missing-field error is raised with the serializer's descriptor, so no
         // bundle is ever built without items.
         SerializationUtils.throwMissingField(mask, 1, ConfigBundleSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

}
