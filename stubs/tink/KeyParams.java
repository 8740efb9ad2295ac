// Stand-in for Tink's key parameters base: what a key deriver is asked to derive a key for.
package unnamed;

public abstract class KeyParams {
}
