// Stand-in for a Play services config-sync message (protobuf-lite, renamed): the record of a sync, its time.
package unnamed;

/**
 * Holds a sync's time as a lite message built from a shared default instance; unlike protobuf-lite
 * messages, a SET_MEMOIZED_IS_INITIALIZED call reaches the default case and throws
 * UnsupportedOperationException.
 */
public final class SyncRecord extends GeneratedMessage {
   private static final SyncRecord DEFAULT_INSTANCE = new SyncRecord();
   private static volatile MessageParser parser;
   private long timeMillis_;

   static {
      GeneratedMessage.registerDefaultInstance(SyncRecord.class, DEFAULT_INSTANCE);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final void setTimeMillis(long timeMillis) {
      this.timeMillis_ = timeMillis;
   }

   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"timeMillis_"});
         case NEW_MUTABLE_INSTANCE:
            return new SyncRecord();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (SyncRecord.class) {
                  current = parser;
                  if (current == null) {
                     current = new DefaultParser(DEFAULT_INSTANCE);
                     parser = current;
                  }
               }
            }
            return current;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
