/*
 * Returns the one serializer held by KSerializerHolder on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccess {
    @NotNull
    public final KSerializer serializer() {
        return KSerializerHolder.INSTANCE;
    }
}
