/*
 * A suspend block that makes one call on node.logic, chosen by tag. Tag 0 runs an OffsetAction
 * built from amount through runExclusive at UserInput priority. Tags 1 and 2 call settle with
 * amount and false or true. The remaining tag passes a PointerOffset's packed value to
 * GestureLogicOps.applyOffset. amount is the only data carried from create to invokeSuspend. Every
 * mode uses label 0 to start and label 1 to resume after its single call suspended, and fails on
 * any other label.
 */
package unnamed

/** Runs one of the gesture node's logic actions; [tag] selects which. */
class StatusPollCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    var label: Int = 0
    val tag: Int
    val node: GestureNode
    var amount: Long = 0L

    /**
     * Used for tags 0, 1 and 2. Any other value passed here falls into the same else branches as
     * the second constructor.
     */
    constructor(node: GestureNode, amount: Long, frame: CoroutineFrame?, tag: Int) : super(2, frame) {
        this.tag = tag
        this.node = node
        this.amount = amount
    }

    /**
     * Tag 3 starts with amount 0 until create or invoke stores the packed offset.
     */
    constructor(node: GestureNode, frame: CoroutineFrame?) : super(2, frame) {
        tag = 3
        this.node = node
    }

    /**
     * Tags 0 to 2 copy the stored amount and ignore value. The other tag reads amount from value,
     * which must be a PointerOffset.
     */
    override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame {
        when (tag) {
            0 -> {
                val amount = this.amount
                return StatusPollCoroutine(node, amount, completion, 0)
            }
            1 -> {
                val amount = this.amount
                return StatusPollCoroutine(node, amount, completion, 1)
            }
            2 -> {
                val amount = this.amount
                return StatusPollCoroutine(node, amount, completion, 2)
            }
            else -> {
                val block = StatusPollCoroutine(node, completion)
                block.amount = (value as PointerOffset).packedValue
                return block
            }
        }
    }

    /**
     * For tags 0 to 2, p1 is cast to LaunchScope and handed to create, which does not use it. The
     * other tag builds the block directly, with the same result create would give.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> return (create(p1 as LaunchScope, p2 as CoroutineFrame) as StatusPollCoroutine).invokeSuspend(Unit)
            1 -> return (create(p1 as LaunchScope, p2 as CoroutineFrame) as StatusPollCoroutine).invokeSuspend(Unit)
            2 -> return (create(p1 as LaunchScope, p2 as CoroutineFrame) as StatusPollCoroutine).invokeSuspend(Unit)
            else -> {
                val packed = (p1 as PointerOffset).packedValue
                val frame = p2 as CoroutineFrame
                val block = StatusPollCoroutine(node, frame)
                block.amount = packed
                return block.invokeSuspend(Unit)
            }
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
                    val logic = node.logic
                    val priority = InputPriority.UserInput
                    val action = OffsetAction(amount, null)
                    // The label is set before the call so that a resume after suspension goes to
                    // the label 1 path and does not repeat the action.
                    this.label = 1
                    if (logic.runExclusive(priority, action, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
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
                    val logic = node.logic
                    val amount = this.amount
                    this.label = 1
                    // Tag 1 passes false here and tag 2 passes true; the two modes differ only in
                    // this argument.
                    if (logic.settle(amount, false, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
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
                    val logic = node.logic
                    val amount = this.amount
                    this.label = 1
                    if (logic.settle(amount, true, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Unlike tags 0 to 2, this mode does not return Unit. It returns applyOffset's own
                // result when that call completes without suspending, and on resume it returns the
                // delivered result after the failure check.
                var outcome = result
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val amount = this.amount
                    val logic = node.logic
                    this.label = 1
                    outcome = GestureLogicOps.applyOffset(logic, amount, this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
