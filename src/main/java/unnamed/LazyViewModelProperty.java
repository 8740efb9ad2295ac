package unnamed;

public final class LazyViewModelProperty implements n84 {
    public eg8 cached;
    public final yv0 key;
    public final bu storeOwner;
    public final bu factoryOwner;
    public final bu extrasOwner;

    public LazyViewModelProperty(yv0 yv0Var, bu buVar, bu buVar2, bu buVar3) {
        this.key = yv0Var;
        this.storeOwner = buVar;
        this.factoryOwner = buVar2;
        this.extrasOwner = buVar3;
    }

    @Override
    public final Object getValue() {
        // The first successful result is cached; this is not synchronized, so concurrent first
        // calls may each build a provider.
        eg8 eg8Var = this.cached;
        if (eg8Var == null) {
            lg8 store = this.storeOwner.b.getViewModelStore();
            jg8 factory = this.factoryOwner.b.getDefaultViewModelProviderFactory();
            xg1 extras = this.extrasOwner.b.getDefaultViewModelCreationExtras();
            store.getClass();
            extras.getClass();
            ul6 provider = new ul6(store, factory, extras);
            yv0 key = this.key;
            String canonicalName = key.b();
            // Local and anonymous classes have no canonical name and cannot be keyed.
            if (canonicalName != null) {
                // Using the default key prefix plus canonical name shares one instance with other
                // default lookups of this class.
                eg8Var = this.cached = provider.l(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            } else {
                lf.n("Local and anonymous classes can not be ViewModels");
                return null;
            }
        }
        return eg8Var;
    }

    @Override
    public final boolean isInitialized() {
        // True only after a getValue call succeeded.
        return this.cached != null;
    }
}
