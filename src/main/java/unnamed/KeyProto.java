/*
 * Lite protobuf message carrying an int version and a byte-string key value. Static helpers create
 * builders, parse a ByteString through GeneratedMessage with an extension registry, and set the
 * key value. dynamicMethod is the hook the protobuf runtime calls for the message info, new
 * instances, builders, the default instance and the shared parser.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class KeyProto extends GeneratedMessage {
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   private static final KeyProto DEFAULT_INSTANCE;
   /**
    * Created lazily the first time dynamicMethod is asked for it. It is volatile so the
    * unsynchronized first read sees a fully built parser.
    */
   private static volatile MessageParser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private ByteString keyValue_;
   private int version_;

   static {
      KeyProto defaultInstance = new KeyProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(KeyProto.class, defaultInstance);
   }

   public KeyProto() {
      // keyValue_ starts as the empty ByteString rather than null, so getKeyValue returns a
      // non-null value before any set.
      this.keyValue_ = ByteString.EMPTY;
   }

   public static void setKeyValue(KeyProto message, ByteString keyValue) {
      // Dereferencing message makes a null message fail with NullPointerException. keyValue itself
      // is stored without a check.
      message.getClass();
      message.keyValue_ = keyValue;
   }

   public static MessageParser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static KeyProtoBuilder newBuilder() {
      return (KeyProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static KeyProto parseFrom(ByteString data, ExtensionRegistryHolder registry) {
      KeyProto defaultInstance = DEFAULT_INSTANCE;
      return (KeyProto)GeneratedMessage.parseMessage(defaultInstance, data, registry);
   }

   @Override
   public final Object dynamicMethod(int method) {
      method = ProtoUtil.getMethodFlags(method);
      if (method == 0) {
         return (byte)1;
      } else if (method != 2) {
         if (method != 3) {
            if (method != 4) {
               if (method != 5) {
                  if (method == 6) {
                     // Double-checked locking: the fast path returns the cached parser without
                     // locking. The second read under the class lock makes racing threads share
                     // one DefaultParser instead of each installing its own.
                     MessageParser parser = PARSER;
                     if (parser == null) {
                        // Lazily create the shared parser once
                        MessageParser created;
                        synchronized(KeyProto.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new DefaultParser(DEFAULT_INSTANCE);
                              PARSER = created;
                           }
                        }

                        return created;
                     }

                     return parser;
                  } else {
                     throw null;
                  }
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new KeyProtoBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new KeyProto();
         }
      } else {
         String info = "";
         // Names the two stored fields in the order version_, keyValue_, matching field numbers 1
         // and 2.
         Object[] fields = new Object[]{"version_", "keyValue_"};
         KeyProto defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, info, fields);
      }
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
