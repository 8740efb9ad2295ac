package unnamed;

public abstract class DefaultScheme {

    /**
     * Built once at class load and shared by every reader.
     */
    public static final ComposableBlock defaultScheme;

    static {
        ComposeSetter content = ComposeSetter.defaultContent;
        defaultScheme = new ComposableBlock(641200809, content, false);
    }
}
