/*
 * Parses a flags integer from the start of an encoded string and keeps it with a default
 * GeneratedMessage and an object array; getSyntax reads two of those flag bits.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final Object[] objects;
    public final GeneratedMessage defaultInstance;
    public final int flags;
    public final String encodedInfo;

    public EncodedMessageInfo(GeneratedMessage definition, String str, Object[] objArr) {
        this.defaultInstance = definition;
        this.encodedInfo = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Flags span several chars, 13 bits each, until a char below 0xD800 ends them
        int i3 = charAt & 8191;
        int i = 1;
        int shift = 13;
        while (true) {
            charAt = str.charAt(i);
            i++;
            if (charAt < '\ud800') {
                break;
            }
            i3 |= (charAt & 8191) << shift;
            shift += 13;
        }
        // Example: chars 0xD801 then 0x0002 give 0x1801 from the first, then 0x1801 | (2 << 13) =
        // 0x5801; the string must be non-empty.
        this.flags = i3 | (charAt << shift);
    }

    public final int getSyntax() {
        // Bit 1 wins over bit 4: flags 5 give 1, flags 4 give 3, flags 0 give 2.
        if ((this.flags & 1) != 0) {
            return 1;
        }
        if ((this.flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
