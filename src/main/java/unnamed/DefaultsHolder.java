/*
 * Interface exposing StyleToken.DEFAULT as a shared constant to its implementers.
 */
package unnamed;

public interface DefaultsHolder {
    StyleToken DEFAULT = StyleToken.DEFAULT;
}
