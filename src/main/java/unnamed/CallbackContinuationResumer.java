package unnamed;

import kotlin.coroutines.Continuation;

public final class CallbackContinuationResumer implements ResultListener, ResponseCallback {
   public final kotlinx.coroutines.CancellableContinuation continuation;

   public CallbackContinuationResumer(kotlinx.coroutines.CancellableContinuation continuation) {
      super();
      this.continuation = continuation;
   }

   public void onError(Object value) {
      CallError error = (CallError) value;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      // Resumes only while the continuation is incomplete, so a late or repeated callback is
      // dropped.
      if (continuation.isActive()) {
         OperationResult.Companion companion = OperationResult.Companion;
         // Errors are wrapped in OperationFailure, while results pass through unchanged.
         continuation.resumeWith(new OperationFailure(error));
      }

   }

   public void onResult(Object value) {
      CallResult result = (CallResult) value;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      if (continuation.isActive()) {
         OperationResult.Companion companion = OperationResult.Companion;
         continuation.resumeWith(result);
      }

   }

   @Override
   public void onFailure(ApiCall call, Throwable throwable) {
      OperationResult.Companion companion = OperationResult.Companion;
      OperationFailure failure = new OperationFailure(throwable);
      continuation.resumeWith(failure);
   }

   @Override
   public void onSuccess(ApiCall call, ApiResponse response) {
      OperationResult.Companion companion = OperationResult.Companion;
      continuation.resumeWith(response);
   }
}
