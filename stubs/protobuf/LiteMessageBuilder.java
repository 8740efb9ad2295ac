// Stand-in for protobuf-lite's message builder: changes a mutable copy of the message, then hands it out.
package unnamed;

public class LiteMessageBuilder {
   public final GeneratedMessage defaultInstance;
   public GeneratedMessage instance;

   public LiteMessageBuilder(GeneratedMessage defaultInstance) {
      this.defaultInstance = defaultInstance;
      this.instance = defaultInstance.newMutableInstance();
   }

   /** Before a change: a message already handed out by build() is copied, not changed. */
   public final void copyOnWrite() {
      if (!instance.isMutable) {
         instance = instance.mutableCopy();
      }
   }

   /** A new builder of the same type that starts from what this one has built so far (the builder's clone). */
   public final LiteMessageBuilder copyBuilder() {
      LiteMessageBuilder builder = (LiteMessageBuilder) defaultInstance.createBuilder();
      builder.instance = build();
      return builder;
   }

   public final GeneratedMessage build() {
      if (instance.isMutable) {
         instance.makeImmutable();
      }
      return instance;
   }
}
