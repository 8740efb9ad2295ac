/*
 * Holds one decoded flag, shouldShowProposition, built through EndlessAdConfigSerializer;
 * equality, hashing and toString all depend on that flag alone.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = EndlessAdConfigSerializer.class)
public final class EndlessAdConfig {

    @NotNull
    public static final EndlessAdConfigCompanion Companion = new EndlessAdConfigCompanion();
    public final boolean shouldShowProposition;

    /**
     * seenFields is a bitmask of properties the decoder found; bit 0 guards shouldShowProposition,
     * so a value with bit 0 clear, such as 0 or 2, takes the failure path.
     */
    public EndlessAdConfig(int seenFields, boolean shouldShowProposition) {
        if (1 == (seenFields & 1)) {
            this.shouldShowProposition = shouldShowProposition;
            return;
        }
        // The missing field is reported through the serializer's descriptor, and the throw after
        // it means this path never yields an object.
        SerializationUtils.throwMissingFields(seenFields, 1, EndlessAdConfigSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndlessAdConfig)) {
            return false;
        }
        EndlessAdConfig config = (EndlessAdConfig) other;
        return this.shouldShowProposition == config.shouldShowProposition;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.shouldShowProposition);
    }

    public final String toString() {
        return "EndlessAdConfig(shouldShowProposition=" + this.shouldShowProposition + ")";
    }
}
