/*
 * Serves two roles chosen by the constructor, reusing the same fields with different meanings.
 * Built from a MaskPattern, it formats text: input is cut to the placeholder length and the
 * separator is inserted at the pattern's first and last separator positions. Built from integers,
 * it generates sequential ids: the first id, then repeated steps, each stored as a prefixed string
 * in idHolder. format casts prefix and idHolder, so it works only on instances built from a
 * MaskPattern.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class IdGenerator implements TextFormatter {
    public final Object prefix;
    public final int lastSeparatorIndex;
    public final int firstSeparatorIndex;
    public int currentId;
    public Object idHolder;

    public IdGenerator(MaskPattern maskPattern) {
        this.prefix = maskPattern;
        String str = maskPattern.pattern;
        char c = maskPattern.separator;
        this.firstSeparatorIndex = StringsKt.indexOf(str, c, 0, false);
        this.lastSeparatorIndex = StringsKt.lastIndexOf(str, c, StringsKt.getLastIndex(str), false);
        // In mask mode, currentId is the maximum number of input characters kept.
        this.currentId = maskPattern.placeholder.length();
        this.idHolder = new PositionMapper(this);
    }

    public IdGenerator(int kind, int firstSep, int lastSep) {
        // A kind of Integer.MIN_VALUE means no prefix. A currentId of MIN_VALUE marks that no id
        // has been generated yet, which checkGenerated tests.
        this.prefix = kind != Integer.MIN_VALUE ? ProtoUtil.concat(kind, "/") : "";
        this.firstSeparatorIndex = firstSep;
        this.lastSeparatorIndex = lastSep;
        this.currentId = Integer.MIN_VALUE;
        this.idHolder = "";
    }

    public IdGenerator(int firstSep, int lastSep) {
        this(Integer.MIN_VALUE, firstSep, lastSep);
    }

    public void incrementId() {
        int i = this.currentId;
        // The first call yields firstSeparatorIndex and later calls add lastSeparatorIndex. For
        // example, start 1 and step 8 give 1, 9 and 17.
        this.currentId = i == Integer.MIN_VALUE
                ? this.firstSeparatorIndex
                : i + this.lastSeparatorIndex;
        this.idHolder = ((String) this.prefix) + this.currentId;
    }

    public void checkGenerated() {
        if (this.currentId == Integer.MIN_VALUE) {
            Checks.throwIllegalState("generateNewId() must be called before retrieving ids.");
        }
    }

    @Override
    public FormattedText format(StyledString chargeResult) {
        String value = chargeResult.text;
        // For example, with a placeholder length of 10, a 12-character input keeps its first 10
        // characters.
        if (value.length() > this.currentId) {
            value = StringsKt.substring(value, Ranges.until(0, this.currentId));
        }
        // Inserts the separator after the configured positions.
        String result = "";
        int position = 0;
        for (int j = 0; j < value.length(); j++) {
            char ch = value.charAt(j);
            int next = position + 1;
            result = result + ch;
            if (next == this.firstSeparatorIndex) {
                result = Strings.builderOf(result).append(((MaskPattern) this.prefix).separator).toString();
            } else if (position + 2 == this.lastSeparatorIndex) {
                result = Strings.builderOf(result).append(((MaskPattern) this.prefix).separator).toString();
            }
            position = next;
        }
        return new FormattedText(new StyledString(result), (PositionMapper) this.idHolder);
    }
}
