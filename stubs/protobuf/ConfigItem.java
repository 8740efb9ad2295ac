// Stand-in for ProtoConfig's repeated element message (field 2): no file names its fields, so a parsed one keeps all of them
// as unknown fields and writes them back whole.
package unnamed;

/**
 * Answers dynamicMethod calls for a message with no fields; the set-is-initialized call throws
 * here, unlike protoc-generated lite code, which returns null.
 */
public final class ConfigItem extends GeneratedMessage {
   private static final ConfigItem DEFAULT_INSTANCE = new ConfigItem();
   private static volatile MessageParser parser;

   static {
      GeneratedMessage.registerDefaultInstance(ConfigItem.class, DEFAULT_INSTANCE);
   }

   public static ConfigItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
         case NEW_MUTABLE_INSTANCE:
            return new ConfigItem();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser result = parser;
            if (result == null) {
               synchronized (ConfigItem.class) {
                  result = parser;
                  if (result == null) {
                     result = new DefaultParser(DEFAULT_INSTANCE);
                     parser = result;
                  }
               }
            }
            return result;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
