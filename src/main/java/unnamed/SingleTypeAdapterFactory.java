package unnamed;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final ValueSerializer delegate;
    public final ValueDeserializer delegateAsType;
    public final TypeInfo exactType;
    public final boolean matchSubtypes;

    public SingleTypeAdapterFactory(ValueSerializer delegate, TypeInfo exactType, boolean matchSubtypes) {
        this.delegate = delegate;
        // Set only when the serializer also implements ValueDeserializer, and null otherwise.
        this.delegateAsType = delegate instanceof ValueDeserializer ? (ValueDeserializer) delegate : null;
        this.exactType = exactType;
        this.matchSubtypes = matchSubtypes;
    }

    @Override
    public final ValueAdapter create(MapperBuilder mapperBuilder, TypeInfo type) {
        TypeInfo expected = this.exactType;
        // An exact type always matches. With matchSubtypes, a matching raw class is also enough.
        // Returning null means this factory gives no adapter.
        boolean matches = expected.equals(type) || (this.matchSubtypes && expected.type == type.rawType);
        if (matches) {
            return new TreeValueAdapter(this.delegate, this.delegateAsType, mapperBuilder, type, this, true);
        }
        return null;
    }
}
