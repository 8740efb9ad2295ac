// Stand-in for protobuf-lite's raw message info (the same as MessageInfo under the name other messages use).
package unnamed;

public final class RawMessageInfo extends MessageInfo {
   public RawMessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
      super(defaultInstance, info, objects);
   }
}
