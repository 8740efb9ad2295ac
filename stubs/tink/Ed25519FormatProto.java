// Stand-in for Tink's Ed25519KeyFormat protobuf-lite message: only its version (1).
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Ed25519FormatProto extends GeneratedMessage {
   private static final Ed25519FormatProto DEFAULT_INSTANCE = new Ed25519FormatProto();
   private static volatile MessageParser parser;
   private int version_;

   static {
      GeneratedMessage.registerDefaultInstance(Ed25519FormatProto.class, DEFAULT_INSTANCE);
   }

   public static Ed25519FormatProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /** Parses the message; malformed bytes throw the served InvalidProtocolBufferException. */
   public static Ed25519FormatProto parseFrom(ByteString data, ExtensionRegistryHolder registry) throws InvalidProtocolBufferException {
      try {
         return (Ed25519FormatProto) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
      } catch (IllegalArgumentException e) {
         if (e.getCause() instanceof InvalidProtocolBufferException) throw (InvalidProtocolBufferException) e.getCause();
         throw e;
      }
   }

   public final int getVersion() {
      return version_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
         case NEW_MUTABLE_INSTANCE:
            return new Ed25519FormatProto();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (Ed25519FormatProto.class) {
                  current = parser;
                  if (current == null) {
                     current = new DefaultParser(DEFAULT_INSTANCE);
                     parser = current;
                  }
               }
            }
            return current;
         // Any other request throws here, SET_MEMOIZED_IS_INITIALIZED included; protobuf-lite's
         // generated messages answer that request with null instead.
         default:
            throw new UnsupportedOperationException();
      }
   }
}
