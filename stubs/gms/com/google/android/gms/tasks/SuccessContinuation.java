// Stand-in for Google Play services Tasks: SuccessContinuation, a next Task made from a result.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
