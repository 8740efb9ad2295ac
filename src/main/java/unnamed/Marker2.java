package unnamed;

/**
 * Adds no members to kotlin.Function.
 */
public interface Marker2 extends kotlin.Function {
}
