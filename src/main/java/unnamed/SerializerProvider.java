/*
 * Returns the single shared serializer held by SerializerHolder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {

    @NotNull
    public final KSerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
