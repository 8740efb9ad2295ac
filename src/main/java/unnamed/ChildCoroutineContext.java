/*
 * Thread-context element that can produce a copy for a child coroutine and merge itself with an
 * element that overrides it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public interface ChildCoroutineContext extends ThreadContextElement {
    ChildCoroutineContext copyForChild();

    CoroutineContext mergeForChild(CoroutineContext.Element overwritingElement);
}
