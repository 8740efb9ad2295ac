// Stand-in for Tink's OutputPrefixType (keyset proto enum): how a key's output is prefixed, with its wire number.
package unnamed;

public enum OutputPrefixType {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    private final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
