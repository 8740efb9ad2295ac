// Stand-in for protobuf-lite's MessageLiteOrBuilder as the stand-in messages have it: a message or builder tells its message's default instance.
package unnamed;

public interface MessageOrBuilder {
   GeneratedMessage getDefaultInstanceForType();
}
