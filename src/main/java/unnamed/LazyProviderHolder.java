/*
 * Holds a source and a lazy value whose provider is built on this holder, so it runs only at first
 * access.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyProviderHolder implements ComponentHolder {
    public final Lazy lazyValue;

    public final ComposeCallbackHolder source;

    public LazyProviderHolder(ComposeCallbackHolder source) {
        // getClass rejects a null source at once.
        source.getClass();
        this.source = source;
        IndexedLambda provider = new IndexedLambda(this, 29);
        lazyValue = kotlin.LazyKt.lazy(provider);
    }
}
