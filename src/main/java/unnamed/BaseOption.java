package unnamed;

/** An option: a key with its value; each kind hands itself back as a BaseOption. */
public abstract class BaseOption {
    public final String key;
    public final Object value;

    public BaseOption(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public abstract BaseOption asOption();
}
