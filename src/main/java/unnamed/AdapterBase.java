package unnamed;

/** An adapter over an AdapterSource. */
public abstract class AdapterBase {
    public final AdapterSource source;

    public AdapterBase(AdapterSource source) {
        this.source = source;
    }
}
