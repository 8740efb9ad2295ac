package unnamed;

/**
 * Adds no members to FunctionSignature.
 */
public interface Marker2 extends FunctionSignature {
}
