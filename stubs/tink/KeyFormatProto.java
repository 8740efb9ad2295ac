// Stand-in for Tink's KeyTemplate protobuf-lite message: the key's type URL (1), its key format bytes (2) and its output prefix type (3).
package unnamed;

import com.google.protobuf.ByteString;

public final class KeyFormatProto extends GeneratedMessage implements ComponentSource {
   private static final KeyFormatProto DEFAULT_INSTANCE = new KeyFormatProto();
   private static volatile MessageParser parser;
   String typeUrl_ = "";
   ByteString value_ = ByteString.EMPTY;
   int outputPrefixType_;

   static {
      GeneratedMessage.registerDefaultInstance(KeyFormatProto.class, DEFAULT_INSTANCE);
   }

   public static KeyFormatBuilder newBuilder() {
      return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final String getTypeUrl() {
      return typeUrl_;
   }

   public final ByteString getValue() {
      return value_;
   }

   /** The prefix type by its wire number; an unknown number reads as UNKNOWN_PREFIX. */
   public final OutputPrefixType getOutputPrefixType() {
      // Generated protobuf enums read an unknown number as UNRECOGNIZED. This enum has no such
      // constant, so the stub falls back to UNKNOWN_PREFIX.
      for (OutputPrefixType type : OutputPrefixType.values()) {
         if (type.getNumber() == outputPrefixType_) return type;
      }
      return OutputPrefixType.UNKNOWN_PREFIX;
   }

   @Override
   public Object describe() {
      return "KeyTemplate(typeUrl=" + typeUrl_ + ", outputPrefixType=" + getOutputPrefixType() + ")";
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "outputPrefixType_"});
         case NEW_MUTABLE_INSTANCE:
            return new KeyFormatProto();
         case NEW_BUILDER:
            return new KeyFormatBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (KeyFormatProto.class) {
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
