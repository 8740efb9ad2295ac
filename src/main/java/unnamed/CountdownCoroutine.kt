/*
 * Emits seconds, seconds - 1 and so on down to 1 to the collector passed to create, waiting 1000
 * ms after each emit, then calls onFinish when the count reaches 0. With seconds at 0 or below it
 * emits nothing and calls onFinish at once. remaining holds the count across suspensions; label 1
 * marks a pending emit and label 2 a pending delay.
 */
package unnamed

/** Emits the remaining count once a second down to 1, then calls [onFinish]. */
class CountdownCoroutine(
    val seconds: Long,
    val onFinish: Function0<*>,
    frame: CoroutineFrame?,
) : SuspendBlock(2, frame), Function2<Any?, Any?, Any?> {
    var remaining: Long = 0L
    var label: Int = 0
    var collector: Any? = null

    override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame {
        val block = CountdownCoroutine(seconds, onFinish, completion)
        block.collector = value
        return block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ValueEmitter, p2 as CoroutineFrame) as CountdownCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val collector = this.collector as ValueEmitter
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = this.label
        var count: Long
        // Resuming after an emit still owes the delay. Resuming after the delay decrements the
        // count, so remaining 3 at label 2 continues with count 2.
        if (label != 0) {
            val current: Long
            if (label != 1) {
                if (label != 2) {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                current = this.remaining
                ResultChecks.throwOnFailure(result)
            } else {
                current = this.remaining
                ResultChecks.throwOnFailure(result)
                this.collector = collector
                this.remaining = current
                this.label = 2
                if (Timing.delay(1000L, this) == suspended) {
                    return suspended
                }
            }
            count = current + -1L
        } else {
            ResultChecks.throwOnFailure(result)
            count = seconds
        }
        // Keeps looping without returning while neither emit nor delay suspends.
        while (true) {
            if (count <= 0L) {
                onFinish.invoke()
                return Unit
            }
            this.collector = collector
            this.remaining = count
            this.label = 1
            if (collector.emit(count, this) == suspended) {
                break
            }
            this.collector = collector
            this.remaining = count
            this.label = 2
            if (Timing.delay(1000L, this) == suspended) {
                break
            }
            count += -1L
        }
        // Reached only through a break, that is, after a call suspended.
        return suspended
    }
}
