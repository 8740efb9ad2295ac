/*
 * Companion accessor that hands out the shared Serializers instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion2 {

    @NotNull
    public final KSerializer serializer() {
        return Serializers.INSTANCE;
    }
}
