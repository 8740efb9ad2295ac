/*
 * Member-less annotation; without a retention policy, reflection cannot see it at runtime.
 */
package unnamed;

public @interface InternalMarker {
}
