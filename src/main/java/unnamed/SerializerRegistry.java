/*
 * Builds a SerializerTable once at class load, with one entry that maps SerializableEntry to an
 * IndexedSerializer.
 */
package unnamed;

public abstract class SerializerRegistry {
    public static final SerializerTable registry;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder(0);
        IndexedSerializer keysetReaderImpl = new IndexedSerializer(8);

        registryBuilder.register(ClassRefFactory.forClass(SerializableEntry.class), keysetReaderImpl);

        SerializerTable builtRegistry = registryBuilder.build();
        registry = builtRegistry;
    }
}
