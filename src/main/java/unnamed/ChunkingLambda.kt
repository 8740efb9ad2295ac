/*
 * Runs one of two sequence generators as a resumable state machine, and kind picks which one.
 * invoke builds a fresh copy through create, which stores the sequence scope, and then drives
 * invokeSuspend. Before each yield, the generator saves the locals it needs into the mutable
 * fields, sets state to the label to resume at, and returns COROUTINE_SUSPENDED. The next resume
 * reads state, restores those fields and carries on. Kind 0 walks the holder's current state and
 * its node list; kind 1 batches the captured iterator into lists of at most 20 elements.
 */
package unnamed

import java.util.ArrayList
import java.util.Arrays

/**
 * Restricted suspend lambda shared by two sequence builders:
 * kind 0 yields the child of every child node reachable from the holder's state,
 * kind 1 yields the source iterator's elements in chunks of 20.
 */
class ChunkingLambda(
    @JvmField val target: Any?,
    continuation: Continuation?,
    @JvmField val kind: Int
) : RestrictedSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * buffer, count, index, source and collector are spill slots whose meaning depends on kind and
     * state. For example, buffer holds the scope for kind 0 but the ring or the current list for
     * kind 1, while collector holds the scope for kind 1.
     */
    @JvmField var buffer : Any? = null
    @JvmField var count : Int = 0
    @JvmField var index : Int = 0
    /**
     * Resume label, where 0 means not started. Any value outside the labels a kind handles makes
     * invokeSuspend fail with an illegal-state error.
     */
    @JvmField var state : Int = 0
    @JvmField var source : Any? = null
    @JvmField var collector : Any? = null

    /**
     * Builds the instance that actually runs, with the same target and kind. It puts value, the
     * sequence scope, in the slot that invokeSuspend reads for that kind: buffer for kind 0,
     * collector for kind 1.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val kind = this.kind
        val captured = target
        when (kind) {
            0 -> {
                val lambda = ChunkingLambda(captured as JobStateHolder, completion, 0)
                lambda.buffer = value
                return lambda
            }
            else -> {
                val lambda = ChunkingLambda(captured as Iterator<*>, completion, 1)
                lambda.collector = value
                return lambda
            }
        }
    }

    /**
     * Both kinds take the same path. Each call gets a fresh instance, so state and the spill slots
     * start at their defaults and label 0 runs first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as SequenceScope
        val completion = p2 as Continuation
        when (kind) {
            0 -> return (create(scope, completion) as ChunkingLambda).invokeSuspend(Unit)
            else -> return (create(scope, completion) as ChunkingLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var skip = 0
        val captured = target
        when (kind) {
            0 -> {
                val scope = buffer as SequenceScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                var savedIndex: Int
                var last: LinkedNode
                var node: LinkedNode
                if (label != 0) {
                    // Label 1 is reached only after yielding the single child of a ChildNode
                    // state, so resuming there ends the sequence.
                    if (label == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    if (label != 2) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 2 resumes the list walk. The saved node and the list head come back
                    // from collector and source, and the walk continues from the node after the
                    // one just yielded.
                    savedIndex = index
                    skip = count
                    val current = collector as ChildNode
                    last = source as NodeList
                    CoroutineSupport.throwOnFailure(result)
                    node = current.nextNode()
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // The state is read once. A ChildNode yields one child, an IncompleteState
                    // with a list walks that list, and anything else, or a missing list, yields
                    // nothing.
                    val jobState = (captured as JobStateHolder).currentState()
                    if (jobState is ChildNode) {
                        val child = jobState.child
                        buffer = scope
                        state = 1
                        scope.yieldValue(this, child)
                        return suspended
                    }
                    if (jobState !is IncompleteState) {
                        return Unit
                    }
                    val list = jobState.list()
                    if (list == null) {
                        return Unit
                    }
                    last = list
                    // The list head acts as its own end marker: the walk starts at the node after
                    // it and stops on coming back round to it, so an empty list yields nothing.
                    node = last.next() as LinkedNode
                    savedIndex = 0
                }
                while (true) {
                    if (node == last) {
                        return Unit
                    }
                    // Nodes that are not ChildNode are passed over without yielding.
                    if (node is ChildNode) {
                        val child = node.child
                        buffer = scope
                        // Saved before yielding, because the next resume rebuilds the walk only
                        // from these fields.
                        source = last
                        collector = node
                        count = skip
                        index = savedIndex
                        state = 2
                        scope.yieldValue(this, child)
                        break
                    }
                    node = node.nextNode()
                }
                return suspended
            }
            else -> {
                // Kind 1 takes the element iterator from target. Labels 1 and 2 belong to the
                // fixed 20-element batching; labels 3 to 5 belong to a RingBuffer path that slides
                // a window over elements restored from source.
                var iterator = captured as Iterator<*>
                val scope = collector as SequenceScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state
                var capacity: Int
                val list: ArrayList<Any?>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            var gap: Int
                            var savedCapacity: Int
                            var ring: RingBuffer
                            if (label == 3) {
                                // Label 3 resumes after a full window was yielded. The oldest
                                // element is dropped, so each following window moves on by one
                                // element.
                                gap = index
                                savedCapacity = count
                                val elements = source as Iterator<*>
                                ring = buffer as RingBuffer
                                CoroutineSupport.throwOnFailure(result)
                                ring.dropFirst()
                                while (true) {
                                    val ringCapacity = ring.capacity
                                    val storage = ring.elements
                                    if (!elements.hasNext()) {
                                        break
                                    }
                                    val element = elements.next()
                                    // The ring is grown or yielded as soon as it fills, so
                                    // reaching this point with a full ring is treated as an error.
                                    if (ring.size == ringCapacity) {
                                        ErrorHelper.illegalState("ring buffer is full")
                                        return null
                                    }
                                    val start = ring.startIndex
                                    // Writes to the slot after the last element, wrapping modulo
                                    // the capacity. With start 18, size 1 and capacity 20, it
                                    // writes slot 19.
                                    storage[(ring.size + start) % ringCapacity] = element
                                    ring.filled = ring.size + 1
                                    if (ring.size == ringCapacity) {
                                        if (ring.size < 20) {
                                            // Grows by half plus one, capped at 20: capacity 10
                                            // becomes 16, and 16 becomes 25, cut to 20. A ring
                                            // starting at slot 0 is copied as is; otherwise
                                            // toArray first lays it out in order.
                                            var newCapacity = ringCapacity + (ringCapacity shr 1) + 1
                                            if (newCapacity > 20) {
                                                newCapacity = 20
                                            }
                                            val grown = if (ring.startIndex == 0) Arrays.copyOf(storage, newCapacity)
                                                else ring.toArray(arrayOfNulls<Any?>(newCapacity))
                                            ring = RingBuffer(ring.size, grown)
                                            continue
                                        }
                                        // A full 20-element ring is yielded as a copy, since the
                                        // ring itself changes again on the next resume.
                                        val chunk = ArrayList<Any?>(ring)
                                        collector = scope
                                        buffer = ring
                                        source = elements
                                        count = savedCapacity
                                        index = gap
                                        state = 3
                                        scope.yieldValue(this, chunk)
                                        return suspended
                                    }
                                }
                            } else {
                                if (label != 4) {
                                    if (label == 5) {
                                        CoroutineSupport.throwOnFailure(result)
                                        return Unit
                                    }
                                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                // Label 4 resumes after a copy was yielded once elements ran out.
                                // It drops the oldest element and checks the remaining size again.
                                gap = index
                                savedCapacity = count
                                ring = buffer as RingBuffer
                                CoroutineSupport.throwOnFailure(result)
                                ring.dropFirst()
                            }
                            // With elements exhausted, a ring still above 20 elements is yielded
                            // as a copy and resumed at label 4, trimming one element per step.
                            if (ring.size > 20) {
                                val chunk = ArrayList<Any?>(ring)
                                collector = scope
                                buffer = ring
                                source = null
                                count = savedCapacity
                                index = gap
                                state = 4
                                scope.yieldValue(this, chunk)
                                return suspended
                            }
                            // The last yield hands over the ring itself and clears the saved
                            // references but the scope, which every resume reads.
                            if (!ring.isEmpty()) {
                                collector = scope
                                buffer = null
                                source = null
                                count = savedCapacity
                                index = gap
                                state = 5
                                scope.yieldValue(this, ring)
                                return suspended
                            }
                            // An empty ring ends the sequence without a final yield.
                            return Unit
                        }
                        // Label 2 follows the last, partial batch, so resuming there finishes the
                        // sequence.
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    // Label 1 follows a full batch. The iterator comes back from source and a new
                    // list is started, because the yielded list now belongs to the consumer and
                    // must not be refilled.
                    skip = index
                    capacity = count
                    iterator = source as Iterator<*>
                    CoroutineSupport.throwOnFailure(result)
                    list = ArrayList(20)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    list = ArrayList(20)
                    // On the first run no elements are skipped and batches hold 20.
                    capacity = 20
                }
                val savedSkip = skip
                while (true) {
                    if (!iterator.hasNext()) {
                        if (!list.isEmpty()) {
                            collector = scope
                            buffer = null
                            source = null
                            count = capacity
                            index = savedSkip
                            state = 2
                            scope.yieldValue(this, list)
                            break
                        }
                        return Unit
                    }
                    val element = iterator.next()
                    // skip drops elements before batching. It stays 0 unless a saved index
                    // restores a positive count.
                    if (skip > 0) {
                        skip--
                        continue
                    }
                    list.add(element)
                    // A batch is yielded as soon as it holds 20 elements. For 45 elements this
                    // yields 20 and 20 at label 1, then the remaining 5 at label 2; an empty
                    // iterator yields nothing.
                    if (list.size == 20) {
                        collector = scope
                        buffer = list
                        source = iterator
                        count = capacity
                        index = savedSkip
                        state = 1
                        scope.yieldValue(this, list)
                        break
                    }
                }
                return suspended
            }
        }
    }
}
