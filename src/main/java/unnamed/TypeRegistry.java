/*
 * Class initialisation registers TypeRegistry and RegisteredClass with ClassHandler.INSTANCE in a
 * new ClassRegistry, then sets DEFAULT_FLAGS to 0.
 */
package unnamed;

public abstract class TypeRegistry {
    public static final int DEFAULT_FLAGS;

    static {
        int defaultFlags = 0;

        ClassRegistry registry = new ClassRegistry();
        registry.register(TypeRegistry.class, ClassHandler.INSTANCE);
        registry.register(RegisteredClass.class, ClassHandler.INSTANCE);
        DEFAULT_FLAGS = defaultFlags;
    }
}
