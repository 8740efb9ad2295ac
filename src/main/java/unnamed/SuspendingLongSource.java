/*
 * Suspending API that fetches or refreshes one page, identified by a long index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingLongSource {
    Object fetchPage(long pageIndex, Continuation continuation);
    Object refreshPage(long pageIndex, Continuation continuation);
}
