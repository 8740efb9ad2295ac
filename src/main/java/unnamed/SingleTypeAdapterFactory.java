/*
 * Gson TypeAdapterFactory that supplies a TreeTypeAdapter for a single type. It returns null for
 * every other type, so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final JsonSerializer delegate;
    public final JsonDeserializer delegateAsType;
    public final TypeToken exactType;
    public final boolean matchSubtypes;

    public SingleTypeAdapterFactory(JsonSerializer delegate, TypeToken exactType, boolean matchSubtypes) {
        this.delegate = delegate;
        // The serializer also serves as the deserializer only if it implements JsonDeserializer;
        // otherwise null is passed in its place.
        this.delegateAsType = delegate instanceof JsonDeserializer ? (JsonDeserializer) delegate : null;
        this.exactType = exactType;
        this.matchSubtypes = matchSubtypes;
    }

    @Override
    public final TypeAdapter create(Gson mapperBuilder, TypeToken type) {
        TypeToken expected = this.exactType;
        // Without matchSubtypes only an equal token matches. With it, a request whose raw type is
        // exactly exactType's type also matches, such as a List<String> request against a raw List
        // token.
        boolean matches = expected.equals(type) || (this.matchSubtypes && expected.getType() == type.getRawType());
        if (matches) {
            return new TreeTypeAdapter(this.delegate, this.delegateAsType, mapperBuilder, type, this, true);
        }
        return null;
    }
}
