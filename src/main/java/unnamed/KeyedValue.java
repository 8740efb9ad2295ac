package unnamed;

public final class KeyedValue {

    public final String key;
    public final ArgumentSpec value;

    /**
     * A null key throws NullPointerException, while a null value is accepted as is.
     */
    public KeyedValue(String str, ArgumentSpec messageLite) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.key = str;
        this.value = messageLite;
    }
}
