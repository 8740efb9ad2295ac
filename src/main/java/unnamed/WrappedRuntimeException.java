/*
 * A RuntimeException subclass that adds no members of its own.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

}
