/*
 * Base for coroutine context elements, sharing one static ElementKey instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    public static final ElementKey KEY = new ElementKey();
}
