// Stand-in for Tink's Ed25519PrivateKey protobuf-lite message: version (1), the 32 private key bytes (2) and the public key message (3).
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Ed25519PrivateKeyProto extends GeneratedMessage {
   private static final Ed25519PrivateKeyProto DEFAULT_INSTANCE = new Ed25519PrivateKeyProto();
   private static volatile MessageParser parser;
   private int version_;
   private ByteString keyValue_ = ByteString.EMPTY;
   private VersionedKeyValue publicKey_;

   static {
      GeneratedMessage.registerDefaultInstance(Ed25519PrivateKeyProto.class, DEFAULT_INSTANCE);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   /** Parses the message; malformed bytes throw the served InvalidProtocolBufferException. */
   public static Ed25519PrivateKeyProto parseFrom(ByteString data, ExtensionRegistryHolder registry) throws InvalidProtocolBufferException {
      try {
         return (Ed25519PrivateKeyProto) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
      } catch (IllegalArgumentException e) {
         if (e.getCause() instanceof InvalidProtocolBufferException) throw (InvalidProtocolBufferException) e.getCause();
         throw e;
      }
   }

   public static void setPublicKey(Ed25519PrivateKeyProto message, VersionedKeyValue publicKey) {
      message.publicKey_ = publicKey;
   }

   /**
    * Both static setters store null without a check, unlike protobuf-lite's generated setters,
    * which throw NullPointerException on a null value.
    */
   public static void setKeyValue(Ed25519PrivateKeyProto message, ByteString keyValue) {
      message.keyValue_ = keyValue;
   }

   /**
    * This stub has no version setter, so a built message keeps version 0 and only parsed bytes can
    * set another.
    */
   public final int getVersion() {
      return version_;
   }

   public final ByteString getKeyValue() {
      return keyValue_;
   }

   public final VersionedKeyValue getPublicKey() {
      return publicKey_ == null ? VersionedKeyValue.getDefaultInstance() : publicKey_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "publicKey_", VersionedKeyValue.class});
         case NEW_MUTABLE_INSTANCE:
            return new Ed25519PrivateKeyProto();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (Ed25519PrivateKeyProto.class) {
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
