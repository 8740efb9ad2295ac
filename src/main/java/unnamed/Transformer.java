/*
 * Contract that maps a CompositionLocals2 value to a result of any type.
 */
package unnamed;

public interface Transformer {
    Object transform(CompositionLocals2 viewModel);
}
