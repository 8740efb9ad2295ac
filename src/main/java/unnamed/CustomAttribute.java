/*
 * Holds an immutable key and value string pair with value-based equality, a hash mixing both
 * strings, and a readable toString.
 */
package unnamed;

public final class CustomAttribute extends KeyValueAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof KeyValueAttribute) {
                CustomAttribute other = (CustomAttribute) obj;
                // Equal only when both key and value strings match; a null key or value in this
                // object throws NullPointerException here.
                if (this.key.equals(other.key) && this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the key hash with 1000003 before folding in the value hash, so swapping key and
        // value normally changes the result.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        return HashUtil.finish(sb, this.value, "}");
    }
}
