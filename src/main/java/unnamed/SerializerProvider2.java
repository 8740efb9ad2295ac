/*
 * serializer() always returns the shared UserPaymentConfigSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider2 {
    @NotNull
    public final KSerializer serializer() {
        return UserPaymentConfigSerializer.INSTANCE;
    }
}
