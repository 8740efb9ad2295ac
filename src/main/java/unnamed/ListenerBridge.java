/*
 * Forwards ListenerBase callbacks to a BridgedListener. Start and stop pass straight through, and
 * each event is wrapped in a new EventWrapper. Completion is forwarded without its event.
 */
package unnamed;

public final class ListenerBridge extends ListenerBase {

   public final BridgedListener listener;

   public ListenerBridge(BridgedListener listener, ListenerConfig config) {
      super(config, false);
      this.listener = listener;
   }

   @Override
   public void onStart() {
      this.listener.onStart();
   }

   @Override
   public void onStop() {
      this.listener.onStop();
   }

   @Override
   public void onEvent(Event event) {
      EventWrapper wrapper = new EventWrapper(event);
      this.listener.onEvent(wrapper);
   }

   @Override
   public void onComplete(Event event) {
      // The completed event is dropped; the bridged listener is only told that completion
      // happened.
      this.listener.onComplete();
   }

}
