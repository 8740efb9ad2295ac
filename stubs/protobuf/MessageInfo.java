// Stand-in for protobuf-lite's message info: the default instance, the schema string and the field names (with the classes of message fields).
package unnamed;

public class MessageInfo {
   public final GeneratedMessage defaultInstance;
   public final String info;
   public final Object[] objects;

   public MessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
   }
}
