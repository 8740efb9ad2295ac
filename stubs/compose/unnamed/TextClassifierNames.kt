// Stand-in for the text field's text classifier holder as the merged coroutine (AnalyticsTaskCoroutine kind 21) uses it:
// the classifier is loaded once under the holder's mutex and kept until it is destroyed; a classification runs the
// caller's block with it.
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ClassifierHolder {
    @JvmField val mutex = MutexImpl()

    /** The classifier loaded last; null until one is loaded. */
    @JvmField var classifier: TextClassifier? = null
}

/** Runs block (a suspend lambda given the classifier) as a coroutine body. */
class ClassifierTask(
    private val classifier: TextClassifier?,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            (block as Function2<Any?, Any?, Any?>).invoke(classifier, continuation)
        }
}
