/*
 * Immutable holder for three install identifiers, of which only crashlyticsInstallId is required
 * and the other two may be null. equals, hashCode and toString cover all three fields, and equals
 * treats two nulls as equal.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // A null crashlyticsInstallId is rejected: q receives the message, and throw null then
        // raises a NullPointerException.
        if (crashlyticsInstallId == null) {
            UnknownFieldHandler.q("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof InstallIds) {
            InstallIds installIds = (InstallIds) object;
            // The optional fields match when both are null or both are equal; the required field
            // is compared directly because the constructor never lets it be null.
            return this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId) && (this.firebaseInstallationId != null ? this.firebaseInstallationId.equals(installIds.firebaseInstallationId) : installIds.firebaseInstallationId == null) && (this.firebaseAuthenticationToken != null ? this.firebaseAuthenticationToken.equals(installIds.firebaseAuthenticationToken) : installIds.firebaseAuthenticationToken == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, and a
        // null counts as 0. With both optional fields null, the result is (h ^ 1000003) * 1000003
        // * 1000003 in wrapping int arithmetic, where h is the required field's hash.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        return hashCode2 ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return HashUtil.n(sb, this.firebaseAuthenticationToken, "}");
    }
}
