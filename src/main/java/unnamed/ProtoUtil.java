// Static helpers (merged): the generated messages' method-number helper; others add theirs here.
package unnamed;

public final class ProtoUtil {
   private ProtoUtil() {
   }

   /** The 0-based case of a dynamicMethod number (1 is-initialized, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser). */
   public static int getMethodFlags(int method) {
      return method - 1;
   }

   /** A new node's key hash (set when it differs from the remembered one) and its init step: Updater.set(keyHash), then Updater.init. */
   public static void applyKeyHash(int keyHash, Composer composer, ComposeSetter setKeyHash, Composer nodeComposer, ComposeApplier initNode) {
      Asserts.set(composer, keyHash, setKeyHash);
      Asserts.initialize(nodeComposer, initNode);
   }

   /** Updater.set for a node's key hash: the hash is remembered and handed to the node's setter. */
   public static void updateCompositeKeyHash(int keyHash, Composer composer, int value, ComposeSetter setKeyHash) {
      composer.updateRememberedValue(value);
      Asserts.set(composer, keyHash, setKeyHash);
   }

   /** Logs event on screen with the one parameter key = value. */
   public static void logWithParam(String key, AnalyticsParam value, AnalyticsLogger logger, String event, String screen) {
      logger.log(event, screen, java.util.Collections.singletonMap(key, value));
   }

   /** The app component's singleton of binding id: built by ServiceFactory on the first get(), under a lock, and the same instance after. */
   public static LazyProvider provider(ApiModule module, int id) {
      ServiceFactory factory = new ServiceFactory(module, id);
      return new LazyProvider() {
         private volatile Object instance;

         @Override
         public Object get() {
            Object value = instance;
            if (value == null) {
               synchronized (this) {
                  value = instance;
                  if (value == null) {
                     instance = value = factory.get();
                  }
               }
            }
            return value;
         }
      };
   }

   /** The saved-bundle keys of the numbered fields, in order (ArrayMathUtil.create of each): one call makes a class's field keys. */
   public static java.util.List<String> listOf(int... fields) {
      java.util.List<String> keys = new java.util.ArrayList<>(fields.length);
      for (int field : fields) {
         keys.add(ArrayMathUtil.create(field));
      }
      return keys;
   }
}
