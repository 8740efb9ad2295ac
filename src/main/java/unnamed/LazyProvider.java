package unnamed;

/** The graph's provider of a binding: javax.inject's Provider under the name the graph uses. */
public interface LazyProvider<T> extends javax.inject.Provider<T> {
}
