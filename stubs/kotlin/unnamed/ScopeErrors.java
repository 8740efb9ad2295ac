// Stand-in for kotlinx.coroutines' scope checks: the failure of cancelling a scope that has no job.
package unnamed;

public final class ScopeErrors {
    private ScopeErrors() {
    }

    public static void missingJob(Object scope, String message) {
        throw new IllegalStateException(message + scope);
    }
}
