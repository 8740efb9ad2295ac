// Stand-in for Tink's HmacParams protobuf-lite message (hash type and tag size) and its builder.
package unnamed;

public final class HmacParamsProto extends GeneratedMessage {
   private static final HmacParamsProto DEFAULT_INSTANCE = new HmacParamsProto();
   private static volatile MessageParser parser;
   private int hash_;
   private int tagSize_;

   static {
      GeneratedMessage.registerDefaultInstance(HmacParamsProto.class, DEFAULT_INSTANCE);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setHash(HmacParamsProto message, HashTypeProto hash) {
      message.hash_ = hash.getNumber();
   }

   public static void setTagSize(HmacParamsProto message, int tagSize) {
      message.tagSize_ = tagSize;
   }

   public final HashTypeProto getHash() {
      // Generated protobuf code turns an unknown number into UNRECOGNIZED. This stub returns what
      // forNumber gives, with no such fallback.
      return HashTypeProto.forNumber(hash_);
   }

   public final int getTagSize() {
      return tagSize_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"hash_", "tagSize_"});
         case NEW_MUTABLE_INSTANCE:
            return new HmacParamsProto();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (HmacParamsProto.class) {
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
