package unnamed;

import java.io.IOException;

/**
 * Every callback defaults to doing nothing; implementers override only what they need.
 */
public interface MediaEventListener {

   default void onStarted(SessionInfo session) {
   }

   default void onError(LoadRequest request, IOException error) {
   }

   default void onProgress(LoadInfo loadInfo) {
   }

   default void onResponse(EventContext context, ResponseInfo response) {
   }

   default void onBytesRead(EventContext context, int count, long amount) {
   }

   default void onConnected(Connection connection, TypedHolder holder) {
   }

   default void onIndexed(int index, EventContext context) {
   }

   default void onStatus(StatusSource source, int status) {
   }

   default void onCode(int code) {
   }

   default void onFailure(EventContext context, LoadRequest request) {
   }
}
