/*
 * Value object pairing a rollout id with a variant id; equals, hashCode and toString all use both
 * strings.
 */
package unnamed;

public final class RolloutVariant extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;

    /**
     * Neither id may be null, because equals and hashCode call methods on both.
     */
    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise both ids must match by String.equals.
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutAssignment) {
            RolloutVariant other = (RolloutVariant) (RolloutAssignment) obj;
            String otherRolloutId = other.rolloutId;
            if (this.rolloutId.equals(otherRolloutId) && this.variantId.equals(other.variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the rollout hash with 1000003 and multiplies by 1000003, wrapping on int overflow,
        // then XORs in the variant hash. Equal pairs therefore hash alike, and swapping the two
        // ids usually changes the hash.
        int hash = (this.rolloutId.hashCode() ^ 1000003) * 1000003;
        return this.variantId.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        return HashUtil.appendAndFinish(sb, this.variantId, "}");
    }
}
