// Stand-in for Tink's key base: the key that a primitive factory makes a primitive from.
package unnamed;

public abstract class KeyMaterial {
}
