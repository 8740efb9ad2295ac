package unnamed;

public final class CompletionTrigger extends CompletableFutureBase {
    // Completes with the shared null value; the argument itself is not stored.
    public final boolean tryComplete(Object obj) {
        if (!CompletableFutureBase.ATOMIC_HELPER.casValue(this, null, CompletableFutureBase.NULL_VALUE)) {
            return false;
        }
        CompletableFutureBase.complete(this);
        return true;
    }
}
