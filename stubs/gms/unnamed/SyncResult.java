// Stand-in for a Play services config-sync message (protobuf-lite, renamed): the answer to a sync, with its record.
package unnamed;

/**
 * Holds a sync's record as a lite message built from a shared default instance; unlike
 * protobuf-lite messages, a SET_MEMOIZED_IS_INITIALIZED call reaches the default case and throws
 * UnsupportedOperationException.
 */
public final class SyncResult extends GeneratedMessage {
   private static final SyncResult DEFAULT_INSTANCE = new SyncResult();
   private static volatile MessageParser parser;
   private SyncRecord record_;

   static {
      GeneratedMessage.registerDefaultInstance(SyncResult.class, DEFAULT_INSTANCE);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final void setRecord(SyncRecord record) {
      record.getClass();
      this.record_ = record;
   }

   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"record_"});
         case NEW_MUTABLE_INSTANCE:
            return new SyncResult();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (SyncResult.class) {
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
