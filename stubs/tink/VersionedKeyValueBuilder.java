// Stand-in for the builder of Tink's versioned key-value message (VersionedKeyValue).
package unnamed;

public final class VersionedKeyValueBuilder extends LiteMessageBuilder {
   public VersionedKeyValueBuilder(VersionedKeyValue defaultInstance) {
      super(defaultInstance);
   }
}
