/*
 * Marker interface that extends Identifiable and declares no members of its own.
 */
package unnamed;

public interface ScrollTag extends Identifiable {
}
