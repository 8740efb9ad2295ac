// Stand-in for the Kotlin runtime helpers that decompiled coroutine code calls under several names: kotlin.ResultKt.throwOnFailure and androidx.lifecycle's viewModelScope, handed on to the real ones.
package unnamed;

public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure's exception when value is a failed Result (kotlin's or the app's OperationFailure); does nothing otherwise. */
    public static void throwOnFailure(Object value) {
        if (value instanceof OperationFailure) {
            throw sneaky(((OperationFailure) value).exception);
        }
        kotlin.ResultKt.throwOnFailure(value);
    }

    public static void throwIfFailure(Object value) {
        throwOnFailure(value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }

    /** The view model's coroutine scope (androidx.lifecycle's viewModelScope), cancelled when the view model is cleared. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    public static kotlinx.coroutines.CoroutineScope of(androidx.lifecycle.ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return scopeOf(viewModel);
    }

    /** A new unlocked mutex (kotlinx.coroutines.sync.Mutex()). */
    public static kotlinx.coroutines.sync.Mutex createLock() {
        return kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    /** Throws the context's cancellation when its job is no longer active. */
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** kotlin-stdlib's error for a call that returned where its type says that it never returns. */
    public static RuntimeException nothingValueError() {
        return new kotlin.KotlinNothingValueException();
    }
}
