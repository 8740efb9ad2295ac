/*
 * A restartable suspend block with two modes fixed by the constructor. Tag 0 keeps one value and
 * passes it, with the collector, to flow.transform. Tag 1 collects flow.source through a
 * ForwardingCollector that wraps the collector. Both modes use label as a resume point: 0 starts
 * the work, 1 means the awaited call finished and only its result is checked, and any other value
 * fails. create clones the block for a new completion frame, and invoke clones it and starts it.
 */
package unnamed

/** Tag 0 applies the flow's transform to one value; tag 1 collects the upstream source. */
class CollectCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    var label: Int = 0
    val tag: Int
    val flow: TransformingFlow
    val collector: ValueEmitter
    var value: Any? = null

    constructor(flow: TransformingFlow, collector: ValueEmitter, value: Any?, frame: CoroutineFrame?) : super(2, frame) {
        tag = 0
        this.flow = flow
        this.collector = collector
        this.value = value
    }

    constructor(flow: TransformingFlow, collector: ValueEmitter, frame: CoroutineFrame?) : super(2, frame) {
        tag = 1
        this.flow = flow
        this.collector = collector
    }

    /**
     * Tag 0 carries over its stored value and ignores the argument. Tag 1 stores the argument, the
     * launch scope, in value for the collection step.
     */
    override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame {
        val collector = this.collector
        val flow = this.flow
        when (tag) {
            0 -> return CollectCoroutine(flow, collector, this.value, completion)
            else -> {
                val block = CollectCoroutine(flow, collector, completion)
                block.value = value
                return block
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val frame = p2 as CoroutineFrame
        when (tag) {
            0 -> return (create(scope, frame) as CollectCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, frame) as CollectCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (tag) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val transform = flow.transform
                    val value = this.value
                    // The label is set before the call so that, if transform suspends, resumption
                    // takes the label 1 path instead of running transform again.
                    this.label = 1
                    if (transform.invoke(collector, value, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val scope = this.value as LaunchScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A fresh ValueRef starting at 0 is created for each collection and handed
                    // only to the forwarding collector.
                    val ref = ValueRef(0)
                    val operator: FlowOperatorBase = flow
                    val source = operator.source
                    val forwarding = ForwardingCollector(ref, scope, operator, collector, 0)
                    // The scope now belongs to the forwarding collector, so value is cleared
                    // before a possible suspension.
                    this.value = null
                    this.label = 1
                    if (source.collect(forwarding, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
