package unnamed;

import kotlin.coroutines.Continuation;

public final class CallbackContinuationResumer implements ResultListener, ResponseCallback {
   public final Continuation continuation;

   public CallbackContinuationResumer(Continuation continuation) {
      super();
      this.continuation = continuation;
   }

   public void onError(Object value) {
      CallError error = (CallError) value;
      Continuation continuation = this.continuation;
      // Resumes only while the continuation is incomplete, so a late or repeated callback is
      // dropped.
      if (continuation.getState() instanceof IncompleteState) {
         OutcomeCompanion companion = Outcome.Companion;
         // Errors are wrapped in OperationFailure, while results pass through unchanged.
         continuation.resumeWith(new OperationFailure(error));
      }

   }

   public void onResult(Object value) {
      CallResult result = (CallResult) value;
      Continuation continuation = this.continuation;
      if (continuation.getState() instanceof IncompleteState) {
         OutcomeCompanion companion = Outcome.Companion;
         continuation.resumeWith(result);
      }

   }

   @Override
   public void onFailure(ApiCall call, Throwable throwable) {
      OutcomeCompanion companion = Outcome.Companion;
      OperationFailure failure = new OperationFailure(throwable);
      continuation.resumeWith(failure);
   }

   @Override
   public void onSuccess(ApiCall call, ApiResponse response) {
      OutcomeCompanion companion = Outcome.Companion;
      continuation.resumeWith(response);
   }
}
