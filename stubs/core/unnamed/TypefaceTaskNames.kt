// Stand-in for androidx.core's downloadable-font callback delivery (renamed): a font request's result, and
// the tasks that hand a typeface or a failure to the request's callback on the callback's executor.
package unnamed

import android.graphics.Typeface

/** What a font request's caller is told. */
interface FontRequestCallback {
    fun onTypefaceRetrieved(typeface: Typeface?)

    fun onTypefaceRequestFailed(reason: Int)
}

/** A font request's result: status 0 with the typeface, else the failure status. */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)

/** Hands the typeface to the callback (when it takes font results); kind is the caller's tag. */
class TypefaceSuccessTask(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val typeface: Typeface?) : Runnable {
    override fun run() {
        (callback as? FontRequestCallback)?.onTypefaceRetrieved(typeface)
    }
}

/** Hands the failure status to the callback (when it takes font results); kind is the caller's tag. */
class TypefaceFailureTask(@JvmField val status: Int, @JvmField val kind: Int, @JvmField val callback: Any?) : Runnable {
    override fun run() {
        (callback as? FontRequestCallback)?.onTypefaceRequestFailed(status)
    }
}
