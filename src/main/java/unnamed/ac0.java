package unnamed;

/**
 * The base of DisposableErrorHandler: a() releases what the handler holds, b(th) handles a failure.
 */
public abstract class ac0 {
    public abstract void a();

    public abstract void b(Throwable th);
}
