// Stand-in for protobuf-lite's message parser: reads a message of one type from bytes.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public abstract class MessageParser {
   protected abstract GeneratedMessage defaultInstance();

   /**
    * Bad bytes raise IllegalArgumentException here, where protobuf-lite's parseFrom throws the
    * checked InvalidProtocolBufferException.
    */
   public GeneratedMessage parseFrom(ByteString data, ExtensionRegistryHolder registry) {
      GeneratedMessage message = defaultInstance().newMutableInstance();
      try {
         message.mergeFrom(data.newCodedInput());
      } catch (InvalidProtocolBufferException e) {
         throw new IllegalArgumentException(e);
      } catch (IOException e) {
         throw new IllegalStateException(e);
      }
      message.makeImmutable();
      return message;
   }

   public GeneratedMessage parseFrom(byte[] data) {
      return parseFrom(ByteString.copyFrom(data), ExtensionRegistryHolder.EMPTY_REGISTRY);
   }
}
