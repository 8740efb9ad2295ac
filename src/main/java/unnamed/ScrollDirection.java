/*
 * Two values that tell whether a scroll moved up or down.
 */
package unnamed;

public enum ScrollDirection {
	SCROLLED_UP,
	SCROLLED_DOWN;
}
