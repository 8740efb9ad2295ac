/*
 * Builds one BufferBase from two dependencies, a config and the constant 14, and exposes it as
 * service.
 */
package unnamed;

public final class ServiceBinding {
    public final BufferBase service;

    public ServiceBinding(Dependency dependency, Dependency dependency2, Config config) {
        this.service = new BufferBase(dependency, dependency2, config, 14);
    }
}
