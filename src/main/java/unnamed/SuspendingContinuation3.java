/*
 * Continuation for RemoteConfigRepository.loadOrCreateDeviceId. invokeSuspend keeps the resumed
 * result, sets the top bit of state to mark a resume, and calls that method again with this
 * continuation so it continues from its saved progress.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends ContinuationImpl {
   public RemoteConfigRepository receiver;
   public int state;
   public Object result;
   public final RemoteConfigRepository machine;
   public String tag;

   public SuspendingContinuation3(RemoteConfigRepository machine, Continuation completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return machine.loadOrCreateDeviceId(this);
   }
}
