// Stand-in for kotlinx.coroutines' runInterruptible thread state: interrupts the thread that runs a blocking block when its job is cancelled, and clears that interrupt when the block ends.
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/** State 0: the block runs; 1: it has ended; 2: an interrupt is being delivered; 3: it was delivered. */
class InterruptibleThreadState : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state: Int = 0

    private val target: Thread = Thread.currentThread()

    /** The job's completion handle, dropped once the block has ended. */
    @JvmField
    var cancelHandle: DisposableHandle? = null

    /** The job is cancelling: interrupts the thread while the block still runs. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val current = state) {
                0 -> if (STATE.compareAndSet(this, 0, 2)) {
                    target.interrupt()
                    state = 3
                    return
                }
                1, 2, 3 -> return
                else -> invalidState(current)
            }
        }
    }

    /** The block has ended: no interrupt may come any more, and one already delivered is cleared. */
    fun clearInterrupt() {
        while (true) {
            when (val current = state) {
                0 -> if (STATE.compareAndSet(this, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                // an interrupt is on its way: wait for it before clearing it
                2 -> Thread.onSpinWait()
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val STATE: AtomicIntegerFieldUpdater<InterruptibleThreadState> =
            AtomicIntegerFieldUpdater.newUpdater(InterruptibleThreadState::class.java, "state")

        @JvmStatic
        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
