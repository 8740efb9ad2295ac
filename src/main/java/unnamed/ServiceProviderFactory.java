/*
 * Factory that builds one of two paired objects from two binding sources each time get is called.
 * The value of kind chooses which pair.
 */
package unnamed;

public final class ServiceProviderFactory implements InstanceFactory {
    public final int kind;
    public final BindingSource first;
    public final BindingSource second;

    public ServiceProviderFactory(BindingSource first, BindingSource second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueSource second = this.second;
        ValueSource first = this.first;
        // Kind 0 builds a ServicePairHolder from a service dependency and a scheduler dependency.
        // Any other value builds a ServiceBundle from two handles. Both sources are asked again on
        // every call, so nothing is cached here. The casts throw if a source yields another type.
        switch (kind) {
            case 0: {
                ServiceDependency dependency = (ServiceDependency) first.get();
                SchedulerDependency scheduler = (SchedulerDependency) second.get();
                return new ServicePairHolder(dependency, scheduler);
            }
            default: {
                ServiceHandle handle = (ServiceHandle) first.get();
                ServiceHandle otherHandle = (ServiceHandle) second.get();
                return new ServiceBundle(handle, otherHandle);
            }
        }
    }
}
