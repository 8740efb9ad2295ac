/*
 * Routes each value a flow collector receives to one of twenty behaviours chosen by kind. The
 * properties upstream and state have no fixed type, and each behaviour casts them to what it
 * needs: a downstream emitter, a predicate, a marker list, a holder or a UI node. Most branches
 * update the shared holder or node and then forward a value downstream. Some throw
 * FlowAbortException to end collection early, and others launch animations in a coroutine scope.
 * The constructor arguments must have the types the chosen kind casts to, or the first emitted
 * value fails with a cast error.
 */
package unnamed

import java.io.Serializable
import unnamed.FadeOutBlock as SuspendBlock

class FlowOperator(
    val kind: Int,
    val upstream: Any?,
    val state: Any?,
) : Emitter {

    /**
     * Takes the same three values in a different order and passes them to the primary constructor
     * as kind, upstream, state.
     */
    constructor(state: Serializable, upstream: Emitter, kind: Int) : this(kind, upstream, state)

    /** Emits [LifecycleSignal.START] downstream the first time a positive count arrives. */
    suspend fun emitStartOnce(count: Int) {
        if (count <= 0) {
            return
        }
        val started = state as BooleanHolder
        // The BooleanHolder persists across calls, so once a positive count has set it, every
        // later count returns here without emitting again.
        if (started.value) {
            return
        }
        started.value = true
        val upstream = upstream as Emitter
        upstream.emit(LifecycleSignal.START)
    }

    /** Emits [message], collects the reset flow, emits `null` and then waits two seconds. */
    suspend fun emitAndReset(message: Message): Any? {
        val upstream = upstream as Emitter
        upstream.emit(message)
        // Collecting suspends until the reset flow completes, so the null emission always comes
        // after the reset.
        FlowUtils.collect(BlockFlow(ResetBlock(state as DeviceInfo, null, 0), 5))
        upstream.emit(null)
        // The delay's result is returned, so emitAndReset finishes two seconds after the null
        // emission.
        return Delays.delay(2000L)
    }

    /** Each [kind] selects one collector behaviour; unknown kinds use the handler behaviour. */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emit0(value)
            1 -> emit1(value)
            2 -> emit2(value)
            3 -> emit3(value)
            4 -> emit4(value)
            5 -> emit5(value)
            6 -> emit6(value)
            7 -> emit7(value)
            8 -> emit8(value)
            9 -> emit9(value)
            10 -> emit10(value)
            11 -> emit11(value)
            12 -> emit12(value)
            13 -> emit13(value)
            14 -> emit14(value)
            15 -> emit15(value)
            16 -> emit16(value)
            17 -> emit17(value)
            18 -> emit18(value)
            else -> emit19(value)
        }
    }

    private suspend fun emit0(value: Any?) {
        val upstream = upstream as Emitter
        val item = value as PlayerEvent
        val state = state as PlayerContext
        if (state.accepts(item)) {
            upstream.emit(item)
        }
    }

    private suspend fun emit1(value: Any?) {
        // Values pass while the predicate holds; the first false result throws, which ends
        // collection without forwarding that value.
        if (!((state as SuspendPredicate).invoke(value) as Boolean)) throw FlowAbortException(this)
        val upstream = upstream as Emitter
        upstream.emit(value)
    }

    private suspend fun emit2(value: Any?) {
        val predicate = upstream as suspend (Any?) -> Boolean
        // The first value that matches is stored and collection stops, so the holder ends with the
        // first match or keeps its prior value if none matches.
        if (predicate.invoke(value)) {
            (state as ObjectHolder).value = value
            throw FlowAbortException(this)
        }
    }

    private suspend fun emit3(value: Any?) {
        val upstream = upstream as Emitter
        (state as suspend (Any?) -> Any?).invoke(value)
        upstream.emit(value)
    }

    private suspend fun emit4(value: Any?) {
        val marker = value as Marker
        val markers = upstream as ArrayList<Marker>
        // An enter is added, and an exit removes the enter it pairs with. For example, enter A,
        // enter B, exit A leaves B in the list, so the state stays true.
        if (marker is HoverEnter) {
            markers.add(marker)
        } else if (marker is HoverExit) {
            markers.remove(marker.enter)
        }
        (state as StateSource).value = !markers.isEmpty()
    }

    private suspend fun emit5(value: Any?) {
        emitAndReset(value as Message)
    }

    private suspend fun emit6(value: Any?) {
        val marker = value as Marker
        val markers = upstream as ArrayList<Marker>
        if (marker is HoverEnter) {
            markers.add(marker)
        } else if (marker is HoverExit) {
            markers.remove(marker.enter)
        }
        val hovered = !markers.isEmpty()
        val node = state as HoverStateNode
        // The node is notified only on a real change, so a second enter while already hovered
        // triggers nothing.
        if (hovered != node.hovered) {
            node.hovered = hovered
            node.onHoveredChanged()
        }
    }

    private suspend fun emit7(value: Any?) {
        val upstream = upstream as Emitter
        val localState = state as VariantHolder

        val signals = value as ConversionSignals?
        val payerStatus = signals?.payerStatus

        val remoteConfig = localState.secondary as RemoteConfig
        val isFeatureEnabled = remoteConfig.isEnabled(FeatureFlag.AD_BANNER_GIFTS)

        // A null signal gives a null payer status and so false. The result is true only for a
        // non-payer while the flag is enabled.
        val canShowGifts = payerStatus == PayerStatus.NON_PAYER && isFeatureEnabled

        upstream.emit(canShowGifts)
    }

    private suspend fun emit8(value: Any?) {
        val marker = value as Marker
        val tracker = state as MarkerTracker
        val active = upstream as GrowableArray
        // Start markers are added; each end marker removes the start it refers to.
        if (marker !is FocusGained && marker !is HoverEnter && marker !is PressStart) {
            if (marker is FocusLost) {
                active.remove(marker.focus)
            } else if (marker is HoverExit) {
                active.remove(marker.enter)
            } else if (marker is PressRelease) {
                active.remove(marker.press)
            } else if (marker is PressCancel) {
                active.remove(marker.press)
            }
        } else {
            active.add(marker)
        }
        // Bit 1: hover, bit 2: focus, bit 4: press
        val content = active.content
        val size = active.size
        var flags = 0
        // The flags are rebuilt from every active marker on each event. For example, active hover
        // and press give 1 or 4 = 5.
        for (index in 0 until size) {
            val item = content[index] as Marker
            if (item is FocusGained) {
                flags = flags or 2
            } else if (item is HoverEnter) {
                flags = flags or 1
            } else if (item is PressStart) {
                flags = flags or 4
            }
        }
        tracker.flags.update(flags)
    }

    private suspend fun emit9(value: Any?) {
        val localState = state as PressMapper
        val stateMap = localState.pressMap
        val nextAction = upstream as Emitter
        val aMarker = value as Marker

        // A press start is re-emitted with its position offset by origin, and the map links the
        // original start to the shifted one. A later release or cancel then refers to the shifted
        // start, while an end with no mapped start passes through unchanged.
        val emitValue = when (aMarker) {
            is PressStart -> {
                val newState = PressStart(TimeValue.offset(aMarker.position, localState.origin))
                stateMap.put(aMarker, newState)
                newState
            }
            is PressCancel -> (stateMap.remove(aMarker.press) as PressStart?)?.let { PressCancel(it) } ?: aMarker
            is PressRelease -> (stateMap.remove(aMarker.press) as PressStart?)?.let { PressRelease(it) } ?: aMarker
            else -> aMarker
        }

        nextAction.emit(emitValue)
    }

    private suspend fun emit10(value: Any?) {
        val nextAction = upstream as Emitter
        val localState = state as MediaScreenModel
        val me = value as MediaUpdate

        // Only updates whose media id matches the screen's current one are forwarded.
        if (me.mediaId == localState.mediaId()) nextAction.emit(me)
    }

    private suspend fun emit11(value: Any?) {
        val nextAction = upstream as Emitter
        val localState = state as MovieDetailsViewModel
        val me = value as MediaUpdate

        if (me.mediaId == (localState.state as MovieDetailsState).mediaId) nextAction.emit(me)
    }

    private suspend fun emit12(value: Any?) {
        val nextEvent = value as ChangeEvent

        (upstream as StateSource).value = true
        // The flag is already true before the payload is sent, including while send suspends.
        val localState = state as EventSink
        localState.send(nextEvent.payload)
    }

    private suspend fun emit13(value: Any?) {
        val effect = value as Marker
        val data = upstream as IndicationNode
        when (effect) {
            is PressMarker -> {
                // A press is handled directly once the node is attached; before that it is queued
                // in pendingMarkers.
                if (data.attached) {
                    data.handlePress(effect)
                } else {
                    data.pendingMarkers.add(effect)
                }
            }
            else -> {
                val coroutineScope = state as CoroutineScope2
                var anim = data.stateLayer
                var alpha = 0.0f
                // The first non-press marker creates the state layer with alpha 0 and an empty
                // marker list, and redraw is requested.
                if (anim == null) {
                    val bounded = data.bounded
                    val invalidate = data.invalidate
                    anim = StateLayer()
                    anim.bounded = bounded
                    anim.invalidate = invalidate
                    anim.alpha = AnimatableFactory.create(0.0f)
                    anim.markers = ArrayList<Marker>()
                    DrawInvalidator.invalidateDraw(data)
                    data.stateLayer = anim
                }
                // Markers other than focus, hover and drag return early; current stays as it was,
                // even if the layer was just created.
                val regionsSet = anim.markers as ArrayList<Marker>
                when (effect) {
                    is FocusGained -> regionsSet.add(effect)
                    is FocusLost -> regionsSet.remove(effect.focus)
                    is HoverEnter -> regionsSet.add(effect)
                    is HoverExit -> regionsSet.remove(effect.enter)
                    is DragStart -> regionsSet.add(effect)
                    is DragStop -> regionsSet.remove(effect.start)
                    is DragCancel -> regionsSet.remove(effect.start)
                    else -> return
                }
                // The most recent active interaction decides the layer. For example, hover then
                // focus gives focus at 0.08, and losing focus falls back to hover at 0.1.
                val region = regionsSet.lastOrNull()
                if (anim.current != region) {
                    if (region != null) {
                        (anim.invalidate as Callback).invoke()
                        val isFocus = region is FocusGained
                        if (isFocus) {
                            alpha = 0.08f
                        } else if (region is HoverEnter) {
                            alpha = 0.1f
                        } else if (region is DragStart) {
                            alpha = 0.16f
                        }
                        var animationSpec = AnimationSpecs.DEFAULT
                        if (!isFocus) {
                            if (region is HoverEnter) {
                                animationSpec = TimedSpec(45, 0, EasingCurves.STANDARD)
                            } else if (region is DragStart) {
                                animationSpec = TimedSpec(45, 0, EasingCurves.STANDARD)
                            }
                        }
                        // The fade-in runs in its own coroutine, so emit returns without waiting
                        // for the animation.
                        Launcher.launch(
                            coroutineScope, null, null,
                            FadeInBlock(anim, alpha, animationSpec, null), 3,
                        )
                    } else {
                        val previous = anim.current as Marker?
                        var animationSpec = AnimationSpecs.DEFAULT
                        // A 150 ms timed fade-out is used only when the marker being removed was a
                        // drag; otherwise the default spec applies.
                        if (previous !is FocusGained && previous !is HoverEnter && previous is DragStart) {
                            animationSpec = TimedSpec(150, 0, EasingCurves.STANDARD)
                        }
                        Launcher.launch(
                            coroutineScope, null, null,
                            SuspendBlock(anim, animationSpec, null, 14), 3,
                        )
                    }
                    // current records the marker now shown, so the next event can tell whether the
                    // top marker changed.
                    anim.current = region
                }
            }
        }
    }

    private suspend fun emit14(value: Any?) {
        val localState = state as CounterHolder
        val nextAction = upstream as Emitter
        val latest = (value as Number).toInt()

        // The comparison is strict. For example, 3 then 5 emits true, then a second 5 emits false;
        // the latest value is always stored, even when it is lower.
        val shouldEmit = latest > localState.value

        localState.value = latest
        nextAction.emit(shouldEmit)
    }

    private suspend fun emit15(value: Any?) {
        val target = (value as TimeValue).packed
        val animation = upstream as PositionAnimation

        // Launches only when both values are specified (not the NaN pair) and their lower halves differ
        if (((animation.current() as TimeValue).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
            (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
            Float.fromBits(((animation.current() as TimeValue).packed and 0xffffffffL).toInt()) !=
            Float.fromBits((0xffffffffL and target).toInt())
        ) {
            Launcher.launch(
                (state as CoroutineScope2),
                null,
                null,
                SnapBlock(animation, target, null, 1),
                3,
            )
        } else {
            // Otherwise the target is applied at once, without animating.
            animation.update(TimeValue(target))
        }
    }

    private suspend fun emit16(value: Any?) {
        emitStartOnce((value as Number).toInt())
    }

    private suspend fun emit17(value: Any?) {
        val marker = value as Marker
        val counter = upstream as CounterHolder
        if (marker is PressStart) {
            counter.value++
        } else if (marker is PressRelease) {
            counter.value--
        } else if (marker is PressCancel) {
            counter.value--
        }
        // The counter follows overlapping presses: two starts and one release leave 1, so the node
        // is still pressed. The node is invalidated only when the pressed state flips.
        val pressed = counter.value > 0
        val node = state as PressableNode
        if (node.pressed != pressed) {
            node.pressed = pressed
            NodeInvalidator.invalidate(node)
        }
    }

    private suspend fun emit18(value: Any?) {
        // The number is widened to Long, formatted by the upstream function, and the resulting
        // string is stored in state.
        val longValue = (value as Number).toLong()
        (state as StateSource).value = (upstream as (Long) -> String).invoke(longValue)
    }

    private suspend fun emit19(value: Any?) {
        val nextEvent = value as HandlerEvent
        val nextAction = upstream as EventHandler

        nextAction.handle(state as HandlerContext, nextEvent)
    }
}
