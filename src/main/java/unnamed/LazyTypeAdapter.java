package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Defers building the real adapter until the first read or write actually needs one.
 */
public final class LazyTypeAdapter extends ValueAdapter {

    public volatile ValueAdapter delegate;
    public final TypeDescriptor provider;
    public final AdapterOrigin type;
    public final AdapterFactory factory;
    public final boolean nullable;
    public final boolean lenient;

    public LazyTypeAdapter(
            AdapterOrigin type, boolean nullable, boolean lenient, AdapterFactory factory, TypeDescriptor provider) {
        this.type = type;
        this.nullable = nullable;
        this.lenient = lenient;
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public Object read(ValueReader in) throws MalformedURLException, UnknownHostException, ReadException {
        // When nullable, the incoming value is consumed and discarded, so read always yields null
        // without building the delegate.
        if (nullable) {
            in.skipValue();
            return null;
        }

        ValueAdapter adapter = delegate;
        // Concurrent first calls may each create an adapter, and the last one stored is kept, so
        // factory.create must tolerate repeated calls.
        if (adapter == null) {
            adapter = factory.create(type, provider);
            this.delegate = adapter;
        }
        return adapter.read(in);
    }

    @Override
    public void write(ValueWriter out, Object value) throws IOException {
        // When lenient, the given value is ignored and null is written instead.
        if (lenient) {
            out.writeNull();
            return;
        }

        ValueAdapter adapter = delegate;
        if (adapter == null) {
            adapter = factory.create(type, provider);
            this.delegate = adapter;
        }
        adapter.write(out, value);
    }
}
