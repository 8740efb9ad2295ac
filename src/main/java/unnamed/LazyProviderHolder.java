package unnamed;

public final class LazyProviderHolder implements ComponentHolder {
    public final LazyRef lazyValue;

    public final ComposeCallbackHolder source;

    public LazyProviderHolder(ComposeCallbackHolder source) {
        source.getClass();
        this.source = source;
        IndexedLambda provider = new IndexedLambda(this, 29);
        lazyValue = new LazyRef(provider);
    }
}
