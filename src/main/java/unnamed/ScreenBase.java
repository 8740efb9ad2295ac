/*
 * Abstract subclass of PainterResources that adds no members of its own.
 */
package unnamed;

public abstract class ScreenBase extends PainterResources {
}
