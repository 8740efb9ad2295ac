// Stand-in for Firebase components: Lazy, a value made by its provider on first use.
package com.google.firebase.components;

import java.util.function.Supplier;

public class Lazy<T> {
    private volatile Supplier<T> provider;
    private volatile T instance;

    public Lazy(Supplier<T> provider) {
        this.provider = provider;
    }

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
