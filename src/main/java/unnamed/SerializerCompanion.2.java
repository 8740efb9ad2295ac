/*
 * Holder whose serializer method returns the shared CompanionSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

   @NotNull
   public final KSerializer serializer() {
      return CompanionSerializer.INSTANCE;
   }
}
