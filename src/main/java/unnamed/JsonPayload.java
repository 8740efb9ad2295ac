/*
 * Serializable holder of a name, a value and a JSON element. It is built from a decoded field mask
 * that must have all three bits set.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class JsonPayload {
   @NotNull
   public static final JsonPayloadCompanion Companion = new JsonPayloadCompanion();
   public final String name;
   public final String value;
   public final kotlinx.serialization.json.JsonElement extras;

   public JsonPayload(int seenFields, String name, String value, kotlinx.serialization.json.JsonElement extras) {
      // all three fields are required
      if (7 != (seenFields & 7)) {
         SerializationUtils.throwMissingFields(seenFields, 7, JsonPayloadSerializer.instance.getDescriptor());
         // The throw keeps the final fields from being reached unassigned on this path. If
         // throwMissingFields ever returned, throwing null would raise a NullPointerException.
         throw null;
      } else {
         this.name = name;
         this.value = value;
         this.extras = extras;
      }
   }
}
