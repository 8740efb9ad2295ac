// Stand-in for the key of kotlin.coroutines.AbstractCoroutineContextElement's subclasses, under the decompiled code's name.
package unnamed

import kotlin.coroutines.CoroutineContext

/** The key under which a context element is found in a CoroutineContext. */
class ElementKey : CoroutineContext.Key<CoroutineContext.Element>
