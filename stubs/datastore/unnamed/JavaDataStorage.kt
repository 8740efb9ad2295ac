// Stand-in for a Java-friendly preferences data store's edit step: one edit at a time (the editing flag), each run on the store's dispatcher.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** A data store edited through blocks that each give the preferences as they stand after the edit. */
class JavaDataStorage @JvmOverloads constructor(@JvmField val dispatcher: CoroutineContext = Dispatchers.IO) {
    /** True while an edit block runs: a nested edit would deadlock. */
    @JvmField val editing = AtomicBoolean(false)
}

/** An edit's body on the store's dispatcher (kind 9): the edit function, given the scope it runs in, returns the new preferences. */
class EditBlock(@JvmField val edit: Function1<Any?, Any?>, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        EditBlock(edit, completion, kind).also { it.scope = value }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>?) as EditBlock).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return edit.invoke(scope)
    }
}
