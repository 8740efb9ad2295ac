package unnamed;

/** Gives the application's component, building it on first use. */
public interface ComponentSupplier {
    Object getAppComponent();
}
