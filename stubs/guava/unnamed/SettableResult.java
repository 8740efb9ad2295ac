// Stand-in for Guava's SettableFuture: a future completed by whoever holds it.
package unnamed;

public final class SettableResult extends ListenableFutureBase {
}
