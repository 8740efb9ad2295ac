/*
 * Callback interface whose ten methods all have empty default bodies, so an implementer overrides
 * only the callbacks it needs and the others do nothing.
 */
package unnamed;

import java.io.IOException;

public interface MediaEventListener {

   default void onStarted(SessionInfo session) {
   }

   default void onError(LoadData request, IOException error) {
   }

   default void onProgress(LoadInfo loadInfo) {
   }

   default void onResponse(TrackEntry context, TrackFormat response) {
   }

   default void onBytesRead(TrackEntry context, int count, long amount) {
   }

   default void onConnected(Player connection, TypedHolder holder) {
   }

   default void onIndexed(int index, TrackEntry context) {
   }

   default void onStatus(StatusSource source, int status) {
   }

   default void onCode(int code) {
   }

   default void onFailure(TrackEntry context, LoadData request) {
   }
}
