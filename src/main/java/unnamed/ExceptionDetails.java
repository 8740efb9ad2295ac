/*
 * Holds the recorded details of one exception as an immutable value: its type, reason, stack
 * frames, an optional cause and an overflow count. It provides field-by-field equals, hashCode and
 * toString. Because the cause is itself a ThrowableBase, a chain of causes nests through causedBy.
 */
package unnamed;

import java.util.List;

public final class ExceptionDetails extends ThrowableBase {
    public final ThrowableBase causedBy;
    public final List frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    public ExceptionDetails(String str, String str2, List list, ThrowableBase ptlThrowableBaseOrNull, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = list;
        this.causedBy = ptlThrowableBaseOrNull;
        this.overflowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThrowableBase) {
            ExceptionDetails other = (ExceptionDetails) ((ThrowableBase) obj);
            if (this.type.equals(other.type)) {
                String str = this.reason;
                // reason and causedBy may be null, and two nulls count as equal. type and frames
                // are dereferenced directly, so both must be non-null.
                if ((str == null ? other.reason == null : str.equals(other.reason)) && this.frames.equals(other.frames)) {
                    ThrowableBase ptlThrowableBase = this.causedBy;
                    if ((ptlThrowableBase == null ? other.causedBy == null : ptlThrowableBase.equals(other.causedBy)) && this.overflowCount == other.overflowCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in turn by an XOR followed by a multiply by 1000003, and a null
        // reason or causedBy contributes 0. With both null and t, f the type and frames hashes,
        // the result is ((((t ^ 1000003) * 1000003) * 1000003 ^ f) * 1000003) * 1000003, then XOR
        // overflowCount. Int overflow wraps silently.
        int iHashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int iHashCode2 = (((((iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003) ^ (this.causedBy != null ? this.causedBy.hashCode() : 0)) * 1000003;
        return this.overflowCount ^ iHashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder("Exception{type=").append(this.type).append(", reason=").append(this.reason).append(", frames=").append(this.frames).append(", causedBy=").append(this.causedBy).append(", overflowCount=");
        // The builder, the count and the closing brace are handed to HashUtils.appendAndClose to
        // produce the final string.
        return HashUtils.appendAndClose(sbAppend, this.overflowCount, "}");
    }
}
