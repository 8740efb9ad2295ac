/*
 * Single-method callback that produces a float value each time invoke is called.
 */
package unnamed;

public interface FloatSupplier {
   float invoke();
}
