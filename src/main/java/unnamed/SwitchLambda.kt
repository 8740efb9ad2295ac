/*
 * Runs one of many unrelated one-argument bodies, chosen by the index given at construction, so
 * one class can stand in for many small lambdas. Each branch casts both the captured object and
 * the argument to the types it expects, so an instance only works with the argument kind its index
 * implies. Most branches return Unit, and the rest return a boolean, string, color, traversal
 * result, new object or whatever the delegated call returns. Branch 15 creates further instances
 * with the same index to recurse through pending nodes. Any index without its own branch falls
 * through to the property-assignment branch.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import com.google.common.util.concurrent.ListenableFuture
import com.segment.analytics.kotlin.core.Analytics

/**
 * The index never changes after construction, so an instance always runs the same branch. If
 * captured does not match that branch's expected type, invoke throws ClassCastException.
 */
class SwitchLambda(
    @JvmField val captured  : Any?,
    @JvmField val index  : Int
) : FunctionImpl(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0  -> {
                val ms = p1 as MeasureScope
                val obj = captured as LayoutNodeDrawScope

                // A placeOrder of Int.MAX_VALUE skips all propagation for this call.
                if (ms.placeOrder() != Int.MAX_VALUE) {
                    // Dirty lines are refreshed first so that the positions read next are current.
                    if (ms.lines().dirty) ms.refresh()
                    ms.lines().positions.forEach { (k, v) ->
                        obj.propagateValue(k, v, ms.layer())
                    }
                    // Walk up from the inner layer to the owner's layer
                    var ly = ms.layer().parent!!
                    // The walk stops at the authority's layer, so that layer must be an ancestor.
                    // Otherwise parent!! throws once the root is passed.
                    while (ly != obj.authority.layer()) {
                        obj.valuesFor(ly).keys.forEach { k ->
                            obj.propagateValue(k, obj.readValue(ly, k), ly)
                        }
                        ly = ly.parent!!
                    }
                }
                Unit
            }
            1  -> {
                val map = p1 as MutableMap<String, Any>
                val th = captured as Throwable

                // Existing "error" and "message" entries in the map are overwritten.
                map["error"] = th.toString()
                map["message"] = "Exception in Analytics Scope"
                Unit
            }
            2  -> {
                val map = p1 as MutableMap<String, Any>

                map["message"] = "configured"
                val config = (captured as Analytics).configuration
                map["apihost"] = config.apiHost
                map["cdnhost"] = config.cdnHost
                // For example, flushAt 20, flushInterval 30 and two policies give "at:20 int:30
                // pol:2".
                map["flush"] = "at:${config.flushAt} int:${config.flushInterval} pol:${config.flushPolicies.size}"
                map["config"] = "seg:${config.autoAddSegmentDestination}"
                Unit
            }
            // Returns whatever transform returns, not Unit.
            3  -> (p1 as TransformTarget).transform((captured as TransformSpec).value)
            4  -> {
                val nl = p1 as NodeLayout
                val view = (captured as InsetsModifierNode).view

                // Insets are provided only while at least one inset animation is running.
                if (view.insetsListener.activeAnimations.count() > 0) {
                    val bounds = insetBounds
                    val b = nl.coordinates().size()
                    val states = view.insetsListener.states
                    // Packed size: width in the high 32 bits, height in the low 32 bits
                    val width = (b shr 32).toInt()
                    // For example, b = (1080 shl 32) or 2400 gives width 1080 and height 2400.
                    val height = (b and 0xFFFFFFFFL).toInt()
                    // The current and max insets are provided for every type, while source and
                    // target are provided only while that type is animating.
                    insetTypes.forEach {
                        val state = states.get(it) as InsetState
                        provideInset(nl, (it as InsetSide).currentKey, state.current, width, height)

                        if (state.animating.value as Boolean) {
                            provideInset(nl, state.sourceKey, state.source, width, height)
                            provideInset(nl, state.targetKey, state.target, width, height)
                        }

                        provideInset(nl, it.maxKey, state.max, width, height)
                    }

                    val rects = view.insetsListener.rects
                    if (rects.isNotEmpty()) {
                        val keys = view.insetsListener.rectKeys
                        val content = rects.content
                        val count = rects.size
                        var i2 = 0
                        // Rects and rectKeys are paired by position, so keys needs at least count
                        // entries.
                        while (i2 < count) {
                            val rectState = content[i2] as StateSource
                            val rectKeys = keys.get(i2) as RectInsetKeys
                            val v = rectState.value as Rect
                            nl.provide(rectKeys.leftKey(), v.left)

                            nl.provide(rectKeys.topKey(), v.top)

                            nl.provide(rectKeys.rightKey(), v.right)

                            nl.provide(rectKeys.bottomKey(), v.bottom)
                            i2++
                        }
                    }
                }
                Unit
            }
            5  -> {
                val info = p1 as SourceInfo
                (captured as PolicyFilter).resolve(info.key)
            }
            6  -> (p1 as SourceInfo).resolveWith(captured as Resources)
            7  -> {
                val density = p1 as Density
                (captured as DensityConsumer).accept(density)
                Unit
            }
            // Compares with equals, so an equal but distinct object also gives true.
            8  -> (p1 == captured)
            9  -> {
                (captured as () -> Any?).invoke()
                Unit
            }
            10  -> {
                val sd = p1 as LayoutCoordinates
                val j1 = captured as NodeOwner

                // Nothing is launched for a detached owner.
                if (j1.isAttached)  BlockingUtils.launch(j1.coroutineScope(), null, null, LambdaStateMachine(j1,
                        sd, null, 15), 3)

                Unit
            }
            11  -> {
                val sb = p1 as ActionScope
                (captured as Handler).invoke(sb)
                // If the handler throws, finish is not reached.
                sb.finish()
                Unit
            }
            12  -> {
                val value = p1 as LabColor
                // Components are clamped before the color is built. For example, lightness 1.2
                // becomes 1.0 and greenRed -0.7 becomes -0.5.
                val converted = Color.convert(
                        ColorFactory.create( value.lightness.coerceIn(0.0f, 1.0f),
                                value.greenRed.coerceIn(-0.5f, 0.5f),
                                value.blueYellow.coerceIn(-0.5f, 0.5f),
                                value.alpha.coerceIn(0.0f, 1.0f), ColorSpaces.defaultSpace), captured as ColorType)
                Color(converted)
            }
            13  -> {
                // A null throwable cancels nothing, so only a failure cancels the signal.
                if ((p1 as Throwable?) != null) (captured as CancellationSignal).cancel()
                Unit
            }
            14  -> HolderLambda(captured as ScopeHolder, 7)
            15  -> {
                val node = p1 as TraversalNode

                // A detached owner skips its whole subtree, and its pending fields are not
                // cleared.
                if (!node.ownerNode.attached) TraversalResult.SkipSubtreeAndContinueTraversal
                else {
                    node.pendingNode?.let {
                        // The pending node gets a fresh visitor with the same key, and its
                        // descendants are walked only if that visit returns ContinueTraversal.
                        val visitor = SwitchLambda(captured as TraversalKey, 15)
                        if (visitor.invoke(it) == TraversalResult.ContinueTraversal) {
                            traverseDescendants(it, visitor)
                        }
                    }
                    // Pending node and data are cleared whether or not a pending node was present.
                    node.pendingNode = null; node.pendingData = null; TraversalResult.ContinueTraversal
                }
            }
            16  -> {
                // The flag is a single shared field, so only the first invocation to flip it
                // sends. Later calls from any instance do nothing.
                if (OnceGuard.flag.compareAndSet(false, true)) {
                    (captured as SignalChannel).trySend(Unit)
                }
                Unit
            }
            17  -> {
                val scope = p1 as DrawingScope
                val layer = captured as LayerNode
                val clip = layer.clipPath

                // The path clip is used only when all three conditions hold, and otherwise the
                // content is drawn unclipped.
                if (layer.clipToBounds && layer.usePathClip && clip != null) {
                    val context = scope.drawContext()
                    val savedSize = context.getSize()
                    // The save comes before the clip, and the finally block restores the canvas
                    // even if drawContent throws.
                    context.getCanvas().save()
                    try {
                        ((context.transform as TransformHolder).context as DrawContext).getCanvas().clipPath(clip)
                        layer.drawContent(scope)
                    } finally {
                        restoreCanvas(context, savedSize)
                    }
                } else layer.drawContent(scope)
                Unit
            }
            18  -> {
                val scope = p1 as DrawingScope
                val owner = captured as LayerOwner
                val canvas = scope.drawContext().getCanvas()
                // A null drawBlock draws nothing.
                owner.drawBlock?.invoke(canvas, scope.drawContext().layer as LayerNode)
                Unit
            }
            19  -> {
                val zb = p1 as MetadataEntry
                val df = captured as MetadataHandler

                // Flags are set before onUpdate runs, so the callback sees them.
                df.setMetadataFlags(zb)
                df.onUpdate?.invoke(zb)
                Unit
            }
            20  -> {
                val m = p1 as ConnectionHolder
                // The connection is closed and cleared before the holder is removed from the
                // registry.
                m.connection?.let {
                    it.closeConnection()
                    m.connection = null
                }
                val registry = captured as ConnectionRegistry
                val clients = registry.clients
                val content = clients.content
                val size = clients.size
                var i = 0
                // Linear search that leaves i at -1 when m is absent, so only the first match is
                // removed.
                while (true) {
                    if (i >= size) {
                        i = -1
                        break
                    }
                    if ((content[i] as ConnectionClient) == m) break
                    i++
                }
                if (i >= 0) clients.removeAt(i)
                // onEmpty also fires when m was not found but the list was already empty.
                if (clients.size == 0) registry.onEmpty.invoke()
                Unit
            }
            21  -> {
                val frame = p1 as NodeFrame
                with (captured as FrameTracker) {
                    // The state is published before lastFrame is updated.
                    state.current.value = frame
                    lastFrame = frame
                }
                Unit
            }
            22  -> {
                (captured as ListenableFuture<*>).cancel(false)
                Unit
            }
            23  -> {
                val item = p1 as QueuedItem
                (captured as ObjectVector).add(item)
                // Always reports true after adding.
                true
            }
            24  -> {
                // A collection that contains itself prints "(this)" instead of recursing into its
                // own toString.
                if (p1 !== captured as GrowableArray) p1.toString()
                else "(this)"
            }
            25  -> {
                val frame = p1 as NodeFrame
                val observer = captured as FrameObserver
                // The previous frame is read before the callback and is null when there is no
                // source.
                val previous = observer.source?.let { it.state.value as NodeFrame? }
                observer.previousFrame = previous
                observer.onFrameChanged(frame, previous)
                Unit
            }
            26  -> {
                if (p1 !== (captured as GrowableCollection)) p1.toString()
                else "(this)"
            }
            27  -> {
                (captured as kotlin.coroutines.Continuation<Any?>).resumeWith(p1 as Result<Any?>)
                Unit
            }
            28  -> {
                if (p1 !== captured as GrowableMap) p1.toString()
                else "(this)"
            }
            else  -> {
                // Every index not matched above lands here.
                assignProperty(p1 as PropertyReceiver, (captured as PropertyHolder).property)
                Unit
            }
        }
    }
}
