/*
 * Clears its delegate on a(), and on b() rethrows the given throwable unchanged, whether checked
 * or not, without wrapping it.
 */
package unnamed;

public final class DisposableErrorHandler extends ac0 {
    public eo delegate;

    @Override
    public final void a() {
        this.delegate = null;
    }

    @Override
    public final void b(Throwable th) {
        try {
            throw th;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
