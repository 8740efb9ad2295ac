/*
 * Holds one shared ComposableSlot, built at class load from ComposeSetter.defaultContent.
 */
package unnamed;

public abstract class DefaultScheme {

    public static final ComposableSlot defaultScheme;

    static {
        ComposeSetter content = ComposeSetter.defaultContent;
        defaultScheme = new ComposableSlot(641200809, content, false);
    }
}
