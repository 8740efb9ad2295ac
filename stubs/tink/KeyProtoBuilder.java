// Stand-in for the builder of Tink's versioned key message (KeyProto).
package unnamed;

public final class KeyProtoBuilder extends LiteMessageBuilder {
   public KeyProtoBuilder(KeyProto defaultInstance) {
      super(defaultInstance);
   }
}
