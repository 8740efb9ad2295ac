package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ChildCoroutineContext extends ThreadContextElement {
    ChildCoroutineContext copyForChild();

    CoroutineContext mergeForChild(CoroutineContext.Element overwritingElement);
}
