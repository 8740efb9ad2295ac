package unnamed;

/** A style token; DefaultsHolder holds the default one. */
public final class StyleToken {
    public static final StyleToken DEFAULT = new StyleToken();

    private StyleToken() {
    }
}
