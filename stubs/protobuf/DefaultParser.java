// Stand-in for protobuf-lite's default parser: parses messages of the type of the given default instance.
package unnamed;

public class DefaultParser extends MessageParser {
   private final GeneratedMessage defaultInstance;

   public DefaultParser(GeneratedMessage defaultInstance) {
      this.defaultInstance = defaultInstance;
   }

   @Override
   protected GeneratedMessage defaultInstance() {
      return defaultInstance;
   }
}
