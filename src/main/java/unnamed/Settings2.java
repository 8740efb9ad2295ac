/*
 * Holds one flag that enables automatic unlocking of episodes, for use with kotlinx.serialization.
 * The constructor is the one used during decoding. Equality, hash and text form depend only on the
 * flag.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Settings2 {
    public final boolean episodesAutoUnlockEnabled;

    @NotNull
    public static final Settings2Companion Companion = new Settings2Companion();

    public Settings2(int i, boolean enabled) {
        // bit 0 tells whether the required field was present
        if (1 != (i & 1)) {
            // Reports the missing field against the serializer's descriptor. The throw after it is
            // reached only if that call returns, and then fails with a NullPointerException.
            SerializationUtils.throwMissingField(i, 1, Settings2Serializer.serializer.getDescriptor());
            throw null;
        }
        this.episodesAutoUnlockEnabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 other = (Settings2) obj;
        if (this.episodesAutoUnlockEnabled != other.episodesAutoUnlockEnabled) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.episodesAutoUnlockEnabled);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label printed is "Settings", not the class name.
        sb.append("Settings(isEpisodesAutoUnlockEnabled=");
        sb.append(this.episodesAutoUnlockEnabled);
        sb.append(")");
        return sb.toString();
    }
}
