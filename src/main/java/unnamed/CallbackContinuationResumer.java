/*
 * Bridges callbacks into a suspended coroutine: each of the four callbacks resumes the same
 * cancellable continuation. Errors are wrapped in OperationFailure, and successful values are
 * passed on as they are.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CallbackContinuationResumer implements CancellationCallback, retrofit2.Callback {
   public final kotlinx.coroutines.CancellableContinuation continuation;

   public CallbackContinuationResumer(kotlinx.coroutines.CancellableContinuation continuation) {
      super();
      this.continuation = continuation;
   }

   public void onError(CredentialError value) {
      CredentialError error = (CredentialError) value;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      // The isActive check skips a continuation that was already cancelled or resumed. The
      // Retrofit callbacks below resume without this check.
      if (continuation.isActive()) {
         OperationResult.Companion companion = OperationResult.Companion;
         continuation.resumeWith(new OperationFailure(error));
      }

   }

   public void onResult(CredentialResponse value) {
      CredentialResponse result = (CredentialResponse) value;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      if (continuation.isActive()) {
         OperationResult.Companion companion = OperationResult.Companion;
         continuation.resumeWith(result);
      }

   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable throwable) {
      // Wraps the throwable in OperationFailure, as onError does, so the coroutine receives it
      // through resumeWith.
      OperationResult.Companion companion = OperationResult.Companion;
      OperationFailure failure = new OperationFailure(throwable);
      continuation.resumeWith(failure);
   }

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      // The whole Response is passed through unwrapped, so HTTP error statuses reach the coroutine
      // the same way as successes.
      OperationResult.Companion companion = OperationResult.Companion;
      continuation.resumeWith(response);
   }
}
