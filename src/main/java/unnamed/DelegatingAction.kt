/*
 * Packs many small callbacks into one invokable object: kind selects a branch in invoke, and
 * receiver and argument are cast to whatever that branch needs. The branches forward input,
 * refresh accessibility on scroll, remove listeners, find bounds, run work transactions, collect
 * semantics over a node chain, update layer properties and append events to a rolling file.
 */
package unnamed

import android.view.KeyEvent
import android.view.MotionEvent
import java.io.File
import java.util.UUID

/**
 * If the receiver or argument has the wrong type for kind, this only shows up at invoke, as a
 * ClassCastException.
 */
class DelegatingAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : FunctionImpl(0), () -> Any? {
    override fun invoke(): Any? = when(kind) {
        0 -> HostView.handleKeyEvent(receiver as HostView, argument as KeyEvent)
        1 -> HostView.handleMotionEvent(receiver as HostView, argument as MotionEvent)
        // Kind 2 compares each scroll range's current value with the one recorded on the previous
        // call, and refreshes accessibility state only if either value moved.
        2 -> {
            val delegate = argument as AccessibilityDelegate
            val scope = receiver as ScrollObservation

            val horizontal = scope.horizontalRange
            val vertical = scope.verticalRange
            val lastX = scope.lastHorizontalValue
            val lastY = scope.lastVerticalValue
            // Example: horizontal now reads 30 and lastX is 20, so deltaX is 10. A missing range
            // or missing last value gives 0, so the first observation never triggers a refresh.
            val deltaX = if (horizontal != null && lastX != null) (horizontal.value.invoke() as Number).toFloat() - lastX else 0f
            val deltaY = if (vertical != null && lastY != null) (vertical.value.invoke() as Number).toFloat() - lastY else 0f
            if (deltaX != 0f || deltaY != 0f) {
                val semanticsId = delegate.toVirtualId(scope.semanticsNodeId)
                val startleft = delegate.currentNodes().get(delegate.leftAnchorId) as SemanticsNodeEntry?
                if (startleft != null) {
                    // An IllegalStateException from setting anchor bounds is swallowed, so the
                    // view is still invalidated and the node still notified.
                    try {
                        delegate.leftAnchorInfo?.let { it.info.setBoundsInScreen(delegate.boundsOf(startleft)) }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                val startTopAnchor = delegate.currentNodes().get(delegate.topAnchorId) as SemanticsNodeEntry?
                if (startTopAnchor != null) {
                    try {
                        delegate.topAnchorInfo?.let { it.info.setBoundsInScreen(delegate.boundsOf(startTopAnchor)) }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                delegate.view.invalidate()
                val node = delegate.currentNodes().get(semanticsId) as SemanticsNodeEntry?
                if (node != null) {
                    // Ranges are stored under the virtual id, and the subtree notified, only when
                    // the node has a layout node.
                    val textLayoutResult = node.semanticsNode?.layoutNode
                    if (textLayoutResult != null) {
                        if (horizontal != null) delegate.horizontalRanges.set(semanticsId, horizontal)
                        if (vertical != null) delegate.verticalRanges.set(semanticsId, vertical)
                        delegate.notifySubtreeChanged(textLayoutResult)
                    }
                }
            }

            // The last values are updated on every call, whether or not anything moved, so the
            // next delta is measured from here.
            if (horizontal != null) scope.lastHorizontalValue = horizontal.value.invoke() as Float?
            if (vertical != null) scope.lastVerticalValue = vertical.value.invoke() as Float?
            Unit
        }
        // Kind 3 removes the listener under the registry lock. onEmpty runs only when this call
        // actually removed it and left the registry empty, so removing an absent listener never
        // fires it.
        3 -> {
            val registry = (receiver as ListenerHandle).registry
            val listener = argument as Listener
            synchronized(registry.lock) {
                if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                    registry.onEmpty()
                }
            }
            Unit
        }
        // Kind 4 prefers the receiver function's bounds. If that function is null or returns null,
        // it falls back to a rectangle at offset 0 with the coordinator's size, or yields null
        // when the coordinator's tail is detached.
        4 -> {
            (receiver as (() -> BoundsRect?)?)?.invoke()
                ?: (argument as LayoutCoordinator).takeIf { it.tail().isAttached }
                    ?.let { SharedHelpers.rectOf(0L, SizeConversions.toSize(it.size)) }
        }
        5 -> {
            (receiver as EventCallbackHolder).callback.invoke(argument as CallbackEvent)
            Unit
        }
        // Kinds 6 and 7 run their task through runInTransaction and call schedule only after that
        // returns.
        6 -> {
            val environment = receiver as WorkEnvironment
            environment.database.runInTransaction(WorkTaskRunnable(15, environment, argument as UUID))
            SchedulerDispatch.schedule(environment.configuration, environment.database, environment.schedulers)
            Unit
        }
        7 -> {
            val name = receiver as String
            val environment = argument as WorkEnvironment
            val database = environment.database
            database.runInTransaction(TransactionTask(database, name, environment, 5))
            SchedulerDispatch.schedule(environment.configuration, database, environment.schedulers)
            Unit
        }
        8 -> {
            val ref = receiver as ValueRef
            ref.value = NodeLookup.lookup(argument as LookupSource, LookupKeys.DEFAULT)
            Unit
        }
        9 -> {
            val ref = receiver as ValueRef
            ref.value = (argument as ValueProvider).currentValue()
            Unit
        }
        10 -> {
            (receiver as NodeVisitor).visit(argument as ChainNode)
            Unit
        }
        // Kind 11 walks from the tail toward the head through parent links, applying each
        // semantics provider it finds among nodes with bit 8 into ref.value.
        11 -> {
            val chain = (receiver as LayoutElement).nodeChain
            val ref = argument as ValueRef
            // The head's aggregate kind set is checked first, so the chain is not walked at all
            // when that set lacks bit 8.
            if (((chain.head as ChainNode).aggregateKindSet and 8) != 0) {
                var node: ChainNode? = chain.tail as TailNode?
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var stack: NodeStack? = null
                        var current: ChainNode? = node
                        // Depth-first walk over the node and its delegates, using the stack for branches
                        while (current != null) {
                            if (current is SemanticsProvider) {
                                // A merging provider puts a fresh SemanticsConfig into ref, so it
                                // and the providers after it write there instead of into the
                                // previous config.
                                if (current.mergesDescendants()) {
                                    val config = SemanticsConfig()
                                    ref.value = config
                                    config.mergeDescendants = true
                                }
                                if (current.clearsSemantics()) {
                                    (ref.value as SemanticsConfig).clearBeforeMerge = true
                                }
                                current.applySemantics(ref.value as SemanticsReceiver)
                            } else if ((current.kindSet and 8) != 0 && current is DelegatingChainNode) {
                                // Among delegates with bit 8, the first becomes current directly;
                                // each later one is pushed, with current pushed once before them.
                                // Example: if A and C match but B does not, A becomes current,
                                // then C causes A and C to be pushed and current cleared.
                                var count = 0
                                var delegateNode: ChainNode? = current.delegate
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 8) != 0) {
                                        count += 1
                                        if (count == 1) {
                                            current = delegateNode
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next node comes from the stack, and the inner loop
                            // ends once current is null.
                            current = NodeStacks.pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            Unit
        }
        // Kind 12 lets the receiver fill the shared layer scope and copies shape and clip into the
        // coordinator when either differs. It then rebuilds the outline from the scope's size,
        // direction and density.
        12 -> {
            val configure = receiver as (LayerScope) -> Unit
            val scope = LayoutCoordinator.sharedLayerScope
            configure.invoke(scope)
            val coordinator = argument as LayoutCoordinator

            val shapeUnchanged = coordinator.shape == scope.shape
            val clipChanged = coordinator.clip != scope.clip
            if (!shapeUnchanged || clipChanged) {
                coordinator.shape = scope.shape
                coordinator.clip = scope.clip
                // Invalidation needs a prior pass plus either a clip change or clipping on with a
                // new shape. Example: if clip stays false while the shape changes, the fields
                // update without invalidation.
                if (coordinator.initialized && (clipChanged || (scope.clip && !shapeUnchanged))) {
                    coordinator.layoutNode.invalidateLayer()
                }
            }
            coordinator.initialized = true
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        else -> {
            // Any other kind appends the argument string as one entry in the writer's current
            // file.
            val writer = receiver as EventFileWriter
            val db = writer.storage
            val fileName = writer.fileName
            // When openFile returns true, fileName is appended first and the entry is written
            // without a leading comma.
            var needConcat = db.openFile(EventFileWriter.nextFileName(writer))
            if (needConcat) {
                db.append(fileName)
            }
            val sizeMonitor = db.currentFile as File?
            val isLarge = (sizeMonitor?.length() ?: 0L) > 475_000L
            if (isLarge) {
                EventFileWriter.finishFile(writer)
                needConcat = db.openFile(EventFileWriter.nextFileName(writer))
                db.append(fileName)
            }
            val builder = StringBuilder()
            if (!needConcat) {
                builder.append(',')
            }
            db.append(builder.append(argument as String).toString())
            Unit
        }
    }
}
