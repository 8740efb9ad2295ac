/*
 * An empty class whose only constructor is private, so it cannot be instantiated from outside the
 * class.
 */
package unnamed

class SyntheticConstructorMarker private constructor()
