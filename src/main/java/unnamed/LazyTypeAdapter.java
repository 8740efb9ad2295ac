/*
 * Gson adapter that looks up its real delegate on first use and caches it, unless flags make it
 * skip input or write null. Reads and writes share the one cached delegate field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class LazyTypeAdapter extends TypeAdapter {

    /**
     * Volatile so a delegate set by one thread is seen by others; two threads racing may each look
     * it up, and the later write wins.
     */
    public volatile TypeAdapter delegate;
    public final TypeToken provider;
    public final Excluder type;
    public final Gson factory;
    public final boolean nullable;
    public final boolean lenient;

    public LazyTypeAdapter(
            Excluder type, boolean nullable, boolean lenient, Gson factory, TypeToken provider) {
        this.type = type;
        this.nullable = nullable;
        this.lenient = lenient;
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public Object read(JsonReader in) throws MalformedURLException, UnknownHostException, IOException {
        // With nullable set, the JSON value is consumed and dropped so the reader moves past it,
        // and read never looks up a delegate.
        if (nullable) {
            in.skipValue();
            return null;
        }

        TypeAdapter adapter = delegate;
        if (adapter == null) {
            adapter = factory.getDelegateAdapter(type, provider);
            this.delegate = adapter;
        }
        return adapter.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // With lenient set, every value is written as JSON null and the delegate is not consulted.
        if (lenient) {
            out.nullValue();
            return;
        }

        TypeAdapter adapter = delegate;
        if (adapter == null) {
            adapter = factory.getDelegateAdapter(type, provider);
            this.delegate = adapter;
        }
        adapter.write(out, value);
    }
}
