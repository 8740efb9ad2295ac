/*
 * A pair of values, read as untyped objects through two getters.
 */
package unnamed;

public interface Tuple {
    Object getFirst();

    Object getSecond();
}
