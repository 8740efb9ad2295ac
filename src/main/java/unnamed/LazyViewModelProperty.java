/*
 * Lazily obtains a ViewModel through ViewModelProvider on the first getValue and caches it. Later
 * calls return the cached instance without consulting the owners again.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.reflect.KClass;

public final class LazyViewModelProperty implements Lazy {
    public ViewModel cached;
    public final KClass key;
    public final bu storeOwner;
    public final bu factoryOwner;
    public final bu extrasOwner;

    public LazyViewModelProperty(KClass yv0Var, bu buVar, bu buVar2, bu buVar3) {
        this.key = yv0Var;
        this.storeOwner = buVar;
        this.factoryOwner = buVar2;
        this.extrasOwner = buVar3;
    }

    @Override
    public final Object getValue() {
        ViewModel eg8Var = this.cached;
        if (eg8Var == null) {
            // The store, factory and extras come from three separate owners, and each is read only
            // during this first lookup.
            ViewModelStore store = this.storeOwner.b.getViewModelStore();
            ViewModelProvider.Factory factory = this.factoryOwner.b.getDefaultViewModelProviderFactory();
            CreationExtras extras = this.extrasOwner.b.getDefaultViewModelCreationExtras();
            store.getClass();
            extras.getClass();
            ViewModelProvider provider = ViewModelProvider.create(store, factory, extras);
            KClass key = this.key;
            // The key is the default-key prefix plus the class's qualified name, so every property
            // for the same class and store resolves to one ViewModel. A class without a qualified
            // name gets lf.n and null, and nothing is cached, so the next call tries again.
            String canonicalName = key.getQualifiedName();
            if (canonicalName != null) {
                eg8Var = this.cached = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), key);
            } else {
                lf.n("Local and anonymous classes can not be ViewModels");
                return null;
            }
        }
        return eg8Var;
    }

    @Override
    public final boolean isInitialized() {
        return this.cached != null;
    }
}
