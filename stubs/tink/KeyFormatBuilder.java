// Stand-in for the builder of Tink's KeyTemplate message (KeyFormatProto).
package unnamed;

import com.google.protobuf.ByteString;

public final class KeyFormatBuilder extends LiteMessageBuilder {
   public KeyFormatBuilder(KeyFormatProto defaultInstance) {
      super(defaultInstance);
   }

   /**
    * A null typeUrl or value is stored as given, unlike protobuf-lite builders, which throw.
    */
   public KeyFormatBuilder setTypeUrl(String typeUrl) {
      copyOnWrite();
      ((KeyFormatProto) instance).typeUrl_ = typeUrl;
      return this;
   }

   public KeyFormatBuilder setValue(ByteString value) {
      copyOnWrite();
      ((KeyFormatProto) instance).value_ = value;
      return this;
   }

   public KeyFormatBuilder setOutputPrefixType(OutputPrefixType type) {
      copyOnWrite();
      ((KeyFormatProto) instance).outputPrefixType_ = type.getNumber();
      return this;
   }
}
