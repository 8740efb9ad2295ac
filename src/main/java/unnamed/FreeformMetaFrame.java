/*
 * Tagged frame with the fixed id "----" carrying domain, description and value strings; two frames
 * are equal only when both are exactly this class and all three strings match, and hashCode folds
 * in the same three strings so equal frames hash alike.
 */
package unnamed;

public final class FreeformMetaFrame extends TaggedFrame {
    public final String domain;
    public final String description;
    public final String value;

    public FreeformMetaFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class cls = obj.getClass();
                if (FreeformMetaFrame.class == cls) {
                    FreeformMetaFrame other = (FreeformMetaFrame) obj;
                    // Calls equals on this frame's own strings, so they must be non-null; the
                    // other frame's may be null.
                    if (this.description.equals(other.description) && this.domain.equals(other.domain) && this.value.equals(other.value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = HashUtil.mix(HashUtil.mix(527, 31, this.domain), 31, this.description);
        // The value's hash is added to the mixed domain and description result; a null value
        // throws here.
        return this.value.hashCode() + i2;
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.domain;
        String str3 = this.description;
        return new StringBuilder().append(str).append(": domain=").append(str2).append(", description=").append(str3).toString();
    }
}
