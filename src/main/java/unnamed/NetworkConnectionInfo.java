/*
 * Value object pairing a network type with a mobile subtype; either may be null. Equality compares
 * both fields null-safely, hashing mixes both field hashes, and toString prints both.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkInfo) {
            NetworkInfo networkInfo = (NetworkInfo) obj;
            NetworkType networkType = this.networkType;
            // Null-safe comparison: two nulls match, but a null and a non-null do not; the subtype
            // is compared the same way below.
            if (networkType == null ? ((NetworkConnectionInfo) networkInfo).networkType == null : networkType.equals(((NetworkConnectionInfo) networkInfo).networkType)) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(((NetworkConnectionInfo) networkInfo).mobileSubtype) : ((NetworkConnectionInfo) networkInfo).mobileSubtype == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // A null subtype contributes 0 to the hash.
        int subtypeHash = 0;
        int hashCode = networkType == null ? 0 : networkType.hashCode();
        // The type hash is XORed with 1000003 and then multiplied by it, and int overflow wraps.
        // With both fields null this gives (0 ^ 1000003) * 1000003 = 1000006000009, which wraps to
        // -721379959, and XOR with 0 leaves it unchanged.
        int result = (hashCode ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            subtypeHash = mobileSubtype.hashCode();
        }
        return result ^ subtypeHash;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
