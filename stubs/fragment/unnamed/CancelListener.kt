// Stand-in for androidx.core's CancellationSignal.OnCancelListener, as the fragment transition code names it.
package unnamed

interface CancelListener {
    fun onCancel()
}
