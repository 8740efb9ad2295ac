/*
 * Abstract base that requires subclasses to supply one release method.
 */
package unnamed;

public abstract class Releasable {
    public abstract void release();
}
