/*
 * Single-method contract that maps four int arguments to one int.
 */
package unnamed;

public interface Quantizer {
    int quantize(int first, int second, int third, int fourth);
}
