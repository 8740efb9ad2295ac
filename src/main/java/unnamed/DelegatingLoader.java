/*
 * DataLoader that only holds the LoaderDelegate given at construction.
 */
package unnamed;

public final class DelegatingLoader implements DataLoader {
    public final LoaderDelegate delegate;

    public DelegatingLoader(LoaderDelegate loaderDelegate) {
        this.delegate = loaderDelegate;
    }
}
