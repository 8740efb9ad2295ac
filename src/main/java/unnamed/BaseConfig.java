package unnamed;

/** ZeroBaseConfig's base: holds the int it is built with. */
public class BaseConfig {
    public final int value;

    public BaseConfig(int value) {
        this.value = value;
    }
}
