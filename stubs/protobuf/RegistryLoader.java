// Stand-in for protobuf-lite's extension-registry factory: finds the full runtime's registry class, which the lite runtime lacks.
package unnamed;

public final class RegistryLoader {
   public static final String FULL_REGISTRY_CLASS_NAME = "com.google.protobuf.ExtensionRegistry";
   /** The full runtime's registry class, or null where only the lite runtime is present. */
   public static final Class GENERATED_CLASS = find();

   private RegistryLoader() {
   }

   private static Class find() {
      try {
         return Class.forName(FULL_REGISTRY_CLASS_NAME);
      } catch (ClassNotFoundException e) {
         return null;
      }
   }
}
