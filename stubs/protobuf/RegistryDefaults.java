// Stand-in for protobuf-lite's shared runtime defaults, made once when the extension registry is first asked for.
package unnamed;

public final class RegistryDefaults {
   public static final RegistryDefaults DEFAULT = new RegistryDefaults();

   private RegistryDefaults() {
   }
}
