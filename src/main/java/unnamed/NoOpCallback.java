/*
 * An empty implementation of EmptyMarker with no state or behavior.
 */
package unnamed;

public final class NoOpCallback implements EmptyMarker {
}
