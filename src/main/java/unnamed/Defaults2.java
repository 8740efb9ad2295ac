/*
 * Holds one shared state holder that createStateFlow builds once at class load.
 */
package unnamed;

public abstract class Defaults2 {
    public static final RepositoryHolder defaultDispatcher =
            UiComponentsKt.createStateFlow(new ValueFactory(9), new ValueTransform(5));
}
