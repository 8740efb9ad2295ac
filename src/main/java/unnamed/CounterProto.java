/*
 * Lite protobuf message with an int and a long field. Its dynamicMethod hook gives the protobuf
 * runtime the message info, new instances, a builder and the shared default instance.
 */
package unnamed;

public final class CounterProto extends GeneratedMessage {
   private static final CounterProto DEFAULT_INSTANCE;
   private int count_;
   private long createdAt_;

   static {
      // Registering the default instance with GeneratedMessage lets the runtime look it up by
      // class.
      CounterProto defaultInstance = new CounterProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(CounterProto.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The request code is shifted down by one before the tests. So 1 yields the byte 1, 3 the
      // message info, 4 a new message, 5 a builder and 6 the shared default instance, and any
      // other code reaches throw null.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new LiteMessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new CounterProto();
            }
         } else {
            Object[] fields = new Object[]{"", ""};
            CounterProto defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", fields);
         }
      } else {
         return (byte)1;
      }
   }
}
