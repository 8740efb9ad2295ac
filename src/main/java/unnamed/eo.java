package unnamed;

/**
 * The delegate type DisposableErrorHandler holds until a() drops it.
 */
public interface eo {
}
