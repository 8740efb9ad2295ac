/*
 * Runs one of many coroutine bodies, chosen by a case number, as a hand-built suspend-lambda state
 * machine. create copies the captured arguments into a new instance tied to a new continuation.
 * invoke calls create and then invokeSuspend with Unit. invokeSuspend dispatches on switchCase and
 * resumes at the step stored in switchStateMachine. The three switchArg fields carry each case's
 * inputs, and several bodies reuse switchArg0 or switchArg1 to keep a value across a suspension,
 * so every run needs its own instance from create. Before each suspending call a body records its
 * next state, returns COROUTINE_SUSPENDED if the callee suspends, and on resumption checks the
 * result for failure before going on.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend lambda shared by many call sites. [switchCase] selects the body run by [invokeSuspend];
 * [switchStateMachine] holds the point at which a suspended body resumes.
 */
class EntryPoint(
    arg0: Any?,
    arg1: Any?,
    arg2: Any?,
    completion: CoroutineContinuation?,
    switchCase: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label for the running body. 0 means the body has not started. Before each suspending
     * call a body stores the label it expects to be resumed with. Any label a body does not handle
     * leads to the unsupported-resume branch, which returns null.
     */
    @JvmField
    var switchStateMachine: Int = 0

    /**
     * Fixed for the life of the instance and copied unchanged by create. The PreferenceStore
     * constructor always sets it to 18. For any value above 28, create builds the fallback case,
     * labelled 29.
     */
    @JvmField
    val switchCase: Int = switchCase

    /**
     * Mutable because create puts the invoking receiver here for many cases. Bodies also park
     * values here across a suspension: the scope in case 12, the ref in case 7, the painter in
     * case 9, the pending failure in case 13 and the view model in case 26. Cases 15, 16 and 27
     * set it to null before they suspend.
     */
    @JvmField
    var switchArg0: Any? = arg0

    /**
     * Only case 18 writes this field. There create stores the collector in it, the body writes the
     * collector back before each suspension, and it is set to null before the final collect.
     */
    @JvmField
    var switchArg1: Any? = arg1

    /**
     * Read once into a local at the start of create and of invokeSuspend. No body writes it.
     */
    @JvmField
    val switchArg2: Any? = arg2

    /**
     * Leaves switchArg0 null. For the cases that need the receiver in switchArg0, create assigns
     * it after construction.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        completion: CoroutineContinuation?,
        switchCase: Int
    ) : this(null, arg1, arg2, completion, switchCase)

    /**
     * Used only for case 18: the store goes into switchArg2 and switchArg0 and switchArg1 start
     * null. create later puts the collector into switchArg1.
     */
    constructor(store: PreferenceStore?, completion: CoroutineContinuation?) : this(null, null, store, completion, 18)

    /**
     * Body of case 27. At state 0 it passes the scope and collector to the block. At state 1 it
     * only checks the resumed result. Whatever value the block returns when it does not suspend is
     * discarded, and the body returns Unit.
     */
    private fun invokeIfBackendCase27FIXED(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = switchStateMachine
        if (state != 0) {
            if (state != 1) {
                // Reached for any label other than 0 or 1.
                Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = switchArg0 as TaskScope
            val block = switchArg1 as ScopedFlowBlock
            val collector = switchArg2 as ValueCollector
            // The scope is read into a local before this, so the instance stops holding it while
            // the block may be suspended.
            switchArg0 = null
            switchStateMachine = 1
            if (block.invoke(scope, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body of case 28. With an empty context it collects the flow directly through a
     * ForwardingCollector and records state 1. With any other context it runs a CollectTask under
     * withContext and records state 2. For example, a call with EmptyCoroutineContext makes no
     * context switch at all.
     */
    private fun invokeIfCoercionInsertionCase28IMPOSSIBLE(result: Any?): Any? {
        val sink = switchArg2 as EmitScope
        val flow = switchArg1 as FlowSource
        val coroutineContext = switchArg0 as CoroutineContext
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = switchStateMachine
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            if (coroutineContext == EmptyCoroutineContext) {
                val forwarder = ForwardingCollector(sink, 0)
                switchStateMachine = 1
                if (flow.collect(forwarder, this) === suspended) {
                    return suspended
                }
            } else {
                val task = CollectTask(flow, sink, null, 0)
                switchStateMachine = 2
                if (CoroutineBuilders.withContext(coroutineContext, task, this) === suspended) {
                    return suspended
                }
            }
        } else {
            // States 1 and 2 end the same way: after the failure check the body returns Unit.
            if (state != 1 && state != 2) {
                Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        }
        return Unit
    }

    /**
     * Builds a new instance of the same case with state 0, bound to the given continuation. Cases
     * 0, 1, 3, 10, 11, 14, 21, 22, 25, 28 and the fallback copy switchArg0 from this instance.
     * Cases 2, 4, 5, 6, 8, 12, 15, 16, 17, 19, 20, 23, 24 and 27 put settable into switchArg0.
     * Case 18 puts settable into switchArg1. Cases 7, 9, 13 and 26 start with switchArg0 null.
     */
    override fun create(settable: Any?, continuation: CoroutineContinuation): CoroutineContinuation {
        val arg2 = switchArg2
        // Each branch casts the captured values to the types its body expects. A non-null value of
        // the wrong type throws ClassCastException here, before any body code runs.
        when (switchCase) {
            0 -> return EntryPoint(
                switchArg0 as InteractionEmitter?,
                switchArg1 as StartSignal?,
                arg2 as CompletionHandle?,
                continuation,
                0
            )
            1 -> return EntryPoint(
                switchArg0 as AppServices?,
                switchArg1 as String?,
                arg2 as kotlinx.serialization.json.JsonObject?,
                continuation,
                1
            )
            2 -> {
                // The tracker and event carry over. settable becomes the scope that the body keeps
                // in switchArg0.
                val newEntryPoint = EntryPoint(switchArg1 as FirebaseEventTracker?, arg2 as AnalyticsEvent?, continuation, 2)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            3 -> return EntryPoint(switchArg0 as Function2<*, *, *>?, switchArg1, arg2 as TaskScope?, continuation, 3)
            4 -> {
                val newEntryPoint = EntryPoint(switchArg1 as Function0<*>?, arg2 as Function2<*, *, *>?, continuation, 4)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            5 -> {
                val newEntryPoint = EntryPoint(switchArg1 as TriFunction?, arg2 as GestureNode?, continuation, 5)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            6 -> {
                val newEntryPoint = EntryPoint(switchArg1 as GestureHandler?, arg2 as GestureNode?, continuation, 6)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            // switchArg0 starts null here. The body fills it with the ref before it suspends.
            7 -> return EntryPoint(switchArg1 as ValueRef?, arg2 as DeferredValue?, continuation, 7)
            8 -> {
                val newEntryPoint = EntryPoint(switchArg1 as ScrollSource?, arg2 as ScrollObserver?, continuation, 8)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            9 -> return EntryPoint(switchArg1 as ImagePainter?, arg2 as PainterInput?, continuation, 9)
            10 -> return EntryPoint(
                switchArg0 as DeliveryReporter?,
                switchArg1 as String?,
                arg2 as String?,
                continuation,
                10
            )
            11 -> return EntryPoint(
                switchArg0 as DeepLinkAuthViewModel?,
                switchArg1 as DeepLinkToken?,
                arg2 as DeepLinkRequest?,
                continuation,
                11
            )
            12 -> {
                val newEntryPoint = EntryPoint(switchArg1 as UpdatePoller?, arg2 as AppServices?, continuation, 12)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            13 -> return EntryPoint(switchArg1 as MutableStateRef?, arg2 as AnimatedScroller?, continuation, 13)
            14 -> return EntryPoint(
                switchArg0 as BringIntoViewHost?,
                switchArg1 as LayoutHandle?,
                arg2 as BoundsProvider?,
                continuation,
                14
            )
            15 -> {
                val newEntryPoint = EntryPoint(switchArg1 as ValueCollector?, arg2 as ChannelFlowSource?, continuation, 15)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            16 -> {
                // arg2 is the element to send, so it is passed on without a cast.
                val newEntryPoint = EntryPoint(switchArg1 as Sender?, arg2, continuation, 16)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            17 -> {
                val newEntryPoint = EntryPoint(switchArg1 as ScopedCallback?, arg2 as BoundValue?, continuation, 17)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            18 -> {
                // Goes through the store constructor so switchCase is 18. The receiver goes into
                // switchArg1 as the collector, not into switchArg0.
                val newEntryPoint = EntryPoint(arg2 as PreferenceStore?, continuation)
                newEntryPoint.switchArg1 = settable
                return newEntryPoint
            }
            19 -> {
                val newEntryPoint = EntryPoint(switchArg1 as PreferenceStore?, arg2 as Function2<*, *, *>?, continuation, 19)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            20 -> {
                val newEntryPoint = EntryPoint(switchArg1 as DragController?, arg2 as Function2<*, *, *>?, continuation, 20)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            21 -> return EntryPoint(
                switchArg0 as DragController?,
                switchArg1 as MutationPriority?,
                arg2 as Function2<*, *, *>?,
                continuation,
                21
            )
            22 -> return EntryPoint(
                switchArg0 as ListState?,
                switchArg1 as List<*>?,
                arg2 as Function1<*, *>?,
                continuation,
                22
            )
            23 -> {
                val newEntryPoint = EntryPoint(switchArg1 as SuspendBlock?, arg2 as DraggableNode?, continuation, 23)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            24 -> {
                val newEntryPoint = EntryPoint(switchArg1 as DraggableNode?, arg2 as DragStopped?, continuation, 24)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            25 -> return EntryPoint(
                switchArg0 as EventStream?,
                switchArg1 as TypeToken?,
                arg2 as Function2<*, *, *>?,
                continuation,
                25
            )
            26 -> return EntryPoint(switchArg1 as SocialLoginViewModel?, arg2 as SocialPayload?, continuation, 26)
            // Same layout as the other receiver cases: settable becomes the scope that the body
            // passes to the block.
            BACKEND_CASE_27FIXED -> {
                val newEntryPoint = EntryPoint(switchArg1 as ScopedFlowBlock?, arg2 as ValueCollector?, continuation, 27)
                newEntryPoint.switchArg0 = settable
                return newEntryPoint
            }
            // The context, flow and sink carry over in their slots. settable is not used.
            COERCION_INSERTION_CASE_28IMPOSSIBLE -> return EntryPoint(
                switchArg0 as CoroutineContext?,
                switchArg1 as FlowSource?,
                arg2 as EmitScope?,
                continuation,
                28
            )
            else -> return EntryPoint(
                switchArg0 as InteractionEmitter?,
                switchArg1 as StopSignal?,
                arg2 as CompletionHandle?,
                continuation,
                29
            )
        }
    }

    /**
     * p1 is the receiver and p2 the continuation. A new instance is always made, so this
     * instance's own state never advances through invoke. The first step then runs at once with
     * Unit as the incoming result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation) as EntryPoint).invokeSuspend(Unit)
    }

    /**
     * Dispatches on switchCase. A body returns COROUTINE_SUSPENDED when a callee suspends, its
     * result when it finishes, or null from the unsupported-resume and no-branch paths.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val arg2 = switchArg2
        // Read once. Each body compares against this snapshot, while its own writes to
        // switchStateMachine only take effect on the next resumption.
        val state = switchStateMachine
        when (switchCase) {
            // Case 0 sends a start signal through the emitter. The optional handle is disposed
            // only after the send has completed, either at once or when resumed at state 1.
            0 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = switchArg0 as InteractionEmitter
                    val signal = switchArg1 as StartSignal
                    switchStateMachine = 1
                    if (emitter.sendStart(signal, this) === suspended) {
                        return suspended
                    }
                }
                // A null handle just skips disposal.
                val handle = arg2 as CompletionHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Case 1 fills a MessageDraft with a name and an optional JSON payload and sends it on
            // the channel held by AppServices. The result of the send is discarded.
            1 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (switchArg0 as AppServices).channelHolder.channel as MessageChannel
                    val name = switchArg1 as String
                    val payload = arg2 as kotlinx.serialization.json.JsonObject?
                    val draft = MessageDraft()
                    draft.name = name
                    draft.payload = payload
                    // The draft is sent tagged with the Message class, so the channel's send
                    // receives that type along with the draft.
                    val type: TypeToken = ReflectionFactory.classOf(Message::class.java)
                    switchStateMachine = 1
                    if (channel.send(draft, type, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 2 waits until the tracker is ready, then logs the event in two ways. The event
            // goes to tracker.logger with "page" split out as its own argument. It also goes to
            // FirebaseAnalytics with every parameter, "page" included, converted to a Bundle.
            2 -> {
                val event = arg2 as AnalyticsEvent
                val params = event.params
                val tracker = switchArg1 as FirebaseEventTracker
                val scope = switchArg0 as TaskScope?
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    switchArg0 = scope
                    switchStateMachine = 1
                    if (FirebaseEventTracker.awaitReady(tracker, this) === suspended) {
                        return suspended
                    }
                }
                val logger = tracker.logger
                val eventName = event.name
                var page: String? = null
                // Only a TextParam supplies a page string. A "page" entry of any other EventParam
                // type leaves page null, but it is still removed from the copy below.
                val pageParam = params["page"] as EventParam?
                if (pageParam != null) {
                    val textParam: TextParam? = if (pageParam is TextParam) pageParam else null
                    if (textParam != null) {
                        page = textParam.text
                    }
                }
                // Removing "page" from this copy leaves the event's own params unchanged, and
                // those are used again for the Bundle.
                val map = LinkedHashMap<Any?, Any?>(params)
                var remaining: Map<Any?, Any?> = map
                map.remove("page")
                // Shapes the map after the removal. For example, {page, screen} becomes {screen},
                // which has size 1 and is replaced by a singleton map. {page} alone becomes empty
                // and is replaced by NoEntries.map. Two or more entries keep the copied map
                // itself.
                val size = remaining.size
                if (size != 0) {
                    if (size == 1) {
                        val entry = map.entries.iterator().next()
                        remaining = Collections.singletonMap(entry.key, entry.value)
                    }
                } else {
                    remaining = NoEntries.map
                }
                val capacity = MapCapacity.forSize(remaining.size)
                val values = LinkedHashMap<Any?, Any?>(capacity)
                for (entry in remaining.entries) {
                    // Unwraps each EventParam to its raw value. A value that is not an EventParam
                    // throws ClassCastException.
                    values[entry.key] = (entry.value as EventParam).value
                }
                logger.logEvent(eventName, page, values)
                // Any Throwable from building the Bundle or from the analytics call is caught, so
                // the body still returns Unit. The logger call above has already run by this
                // point.
                try {
                    val analytics: FirebaseAnalytics = tracker.firebaseAnalytics
                    val name = event.name
                    val bundle: Bundle = FirebaseEventTracker.toBundle(tracker, params)
                    analytics.logEvent(name, bundle)
                } catch (e: Throwable) {
                }
                return Unit
            }
            // Case 3 runs the block with the captured value and then cancels the scope in arg2
            // with a ScopeCancellation. If the block throws, or its resumed result is a failure,
            // the exception propagates and the cancel is not reached.
            3 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = switchArg0 as Function2<Any?, Any?, Any?>
                    val value = switchArg1
                    switchStateMachine = 1
                    if (block.invoke(value, this) === suspended) {
                        return suspended
                    }
                }
                ScopeFunctions.cancel(arg2 as TaskScope, ScopeCancellation())
                return Unit
            }
            // Case 4 turns snapshot reads by the Function0 into a flow and collects it. The
            // CaseCollector holds a fresh ValueRef(0), the scope and the block.
            4 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as TaskScope
                    val latest = ValueRef(0)
                    val flow: BasicFlow = SnapshotFlows.observe(switchArg1 as Function0<Any?>)
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    val collector = CaseCollector(latest, scope, block, 0)
                    switchStateMachine = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 5 calls the three-argument handler with the node's gesture target and the
            // pointer input taken from the receiver.
            5 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointer = switchArg0 as PointerInput
                    val handler = switchArg1 as TriFunction
                    val target = (arg2 as GestureNode).target as GestureTarget
                    switchStateMachine = 1
                    if (handler.invoke(target, pointer, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 6 expects the receiver to be a Pair: its first element must be a PointerInput,
            // and its second is passed through to the handler as is.
            6 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pair = switchArg0 as Pair<*, *>
                    val pointer = pair.first as PointerInput
                    val extra = pair.second
                    val handler = switchArg1 as GestureHandler
                    val target = (arg2 as GestureNode).target as GestureTarget
                    switchStateMachine = 1
                    if (handler.handle(target, pointer, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 7 awaits the deferred value and stores it in the ref. The ref is saved in
            // switchArg0 before the await because the resume path reads it from there.
            7 -> {
                val ref: ValueRef
                val awaited: Any?
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = switchArg0 as ValueRef
                    ResultChecks.throwOnFailure(result)
                    // When resumed, the incoming result is itself the awaited value.
                    awaited = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    ref = switchArg1 as ValueRef
                    val deferred: Awaitable = arg2 as DeferredValue
                    switchArg0 = ref
                    switchStateMachine = 1
                    awaited = deferred.await(this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                ref.value = awaited
                return Unit
            }
            // Case 8 observes the scroll source through a SourceReader and collects the snapshot
            // flow. The CaseCollector forwards to the sink and also receives the source and the
            // observer.
            8 -> {
                val source = switchArg1 as ScrollSource
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sink = switchArg0 as EmitScope
                    val flow: BasicFlow = SnapshotFlows.observe(SourceReader(source, 2))
                    val observer = arg2 as ScrollObserver
                    val collector = CaseCollector(sink, source, observer, 1)
                    switchStateMachine = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 9 has two paths. With a preview handler, the request is updated with true, and
            // the handler's PainterState is applied directly, at state 1. Without one, the request
            // is updated with false, and the loader runs at state 2. Its LoadResult is then turned
            // into a painter state below.
            9 -> {
                val input = arg2 as PainterInput
                val painter = switchArg1 as ImagePainter
                val owner: ImagePainter
                val loaded: Any?
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val preview = painter.previewHandler
                    if (preview != null) {
                        val request = painter.updateRequest(input.request, true)
                        val loader = input.loader
                        switchStateMachine = 1
                        val handled = preview.handle(loader, request, this)
                        if (handled === suspended) {
                            return suspended
                        }
                        // Applied at once and returned, so the conversion below never runs on the
                        // preview path.
                        painter.updateState(handled as PainterState)
                        return Unit
                    }
                    val request = painter.updateRequest(input.request, false)
                    val loader = input.loader
                    // Saved so the state 2 resume can read the painter's filterQuality as owner.
                    switchArg0 = painter
                    switchStateMachine = 2
                    loaded = loader.execute(request, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    owner = painter
                } else {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        painter.updateState(result as PainterState)
                        return Unit
                    }
                    if (state != 2) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    owner = switchArg0 as ImagePainter
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                }
                // Conversion rules. LoadSuccess becomes PainterSuccess with the image turned into
                // a painter. LoadError becomes PainterError, whose painter is null when the error
                // carries no image. Any other result type goes to noBranchMatched and returns
                // null.
                val outcome = loaded as LoadResult
                val painterState: PainterState
                if (outcome is LoadSuccess) {
                    val converted = PainterFactory.toPainter(outcome.image, outcome.request.context, owner.filterQuality)
                    painterState = PainterSuccess(converted, outcome)
                } else {
                    if (outcome !is LoadError) {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                    val image = outcome.image
                    var converted: Painter2? = null
                    if (image != null) {
                        converted = PainterFactory.toPainter(image, outcome.request.context, owner.filterQuality)
                    }
                    painterState = PainterError(converted, outcome)
                }
                painter.updateState(painterState)
                return Unit
            }
            // Case 10 reports the target as "Delivered" with the receipt id. Only when the update
            // is not a ResultFailure does it delete the pending items whose pushMetric equals the
            // receipt id. A failure leaves the pending items unchanged and throws nothing.
            10 -> {
                val receiptId = arg2 as String
                val reporter = switchArg0 as DeliveryReporter
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resumption the result arrives wrapped in a ResultBox and is unwrapped
                    // here. The direct path uses the call's return value as is.
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = reporter.api
                    val target = switchArg1 as String
                    switchStateMachine = 1
                    outcome = api.updateStatus(target, "Delivered", receiptId, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome !is ResultFailure) {
                    val store = reporter.pendingStore
                    val lock: ReentrantLock = store.lock
                    // The lock is held across read, filter and write so that no other holder of
                    // the same lock can change the items in between. The finally block releases it
                    // even if readAll or writeAll throws.
                    lock.lock()
                    try {
                        val items = store.readAll()
                        val kept = ArrayList<PendingItem>()
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if ((item as PendingItem).pushMetric != receiptId) {
                                kept.add(item)
                            }
                        }
                        // Writes only if something was removed. For example, 3 items with one
                        // matching give 2 kept and one write. With no match there is no write.
                        // Every item that matches is removed, duplicates included.
                        if (kept.size != items.size) {
                            store.writeAll(kept)
                        }
                    } finally {
                        lock.unlock()
                    }
                }
                return Unit
            }
            // Case 11 authorizes the custom token. On success and on failure alike, it logs the
            // outcome, dispatches a new DeepLinkRequest that copies the id, destination and query
            // params with null in the third slot, and updates the UI state. The two branches
            // differ only in the log text and the final copy argument.
            11 -> {
                val model = switchArg0 as DeepLinkAuthViewModel
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val service = model.authService
                    val token = (switchArg1 as DeepLinkToken).customToken
                    switchStateMachine = 1
                    outcome = service.authorizeToken(token, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val request = arg2 as DeepLinkRequest
                // A null exception means the authorization succeeded.
                if (ResultBox.exceptionOrNull(outcome) == null) {
                    AuthLinkLog.logDefault(model.logger, model.logTag, "DeepLink token authorization: SUCCESS", 12)
                    val dispatcher = model.dispatcher
                    val id: UUID = request.correlationId
                    val payload = request.destination
                    val extras = request.queryParams
                    val handled = DeepLinkRequest(id, payload, null, extras)
                    dispatcher.dispatch(handled)
                    val flow = model.uiState.flow as MutableStateRef
                    // Compare-and-set loop: if another writer changed the state between the read
                    // and the swap, the copy is rebuilt from the newer value and tried again.
                    while (true) {
                        val value = flow.value
                        if (flow.compareAndSet(value, AuthUiState.copy(value as AuthUiState, false, false, false, null, 383))) {
                            break
                        }
                    }
                } else {
                    AuthLinkLog.logDefault(model.logger, model.logTag, "DeepLink token authorization: FAIL", 12)
                    val dispatcher = model.dispatcher
                    val id: UUID = request.correlationId
                    val payload = request.destination
                    val extras = request.queryParams
                    val handled = DeepLinkRequest(id, payload, null, extras)
                    dispatcher.dispatch(handled)
                    val flow = model.uiState.flow as MutableStateRef
                    while (true) {
                        val value = flow.value
                        if (flow.compareAndSet(value, AuthUiState.copy(value as AuthUiState, false, false, false, null, 503))) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Case 12 polls for updates. State 0 enters the loop. State 1 resumes after a check
            // and state 2 after a delay. Each round checks whether the scope is active, runs the
            // checker on the IO dispatcher, posts REFRESH_NEEDED when the checker returns true,
            // and then waits the poller's interval.
            12 -> {
                val poller = switchArg1 as UpdatePoller
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = switchArg0 as TaskScope
                        ResultChecks.throwOnFailure(result)
                    } else {
                        scope = switchArg0 as TaskScope
                        ResultChecks.throwOnFailure(result)
                        // State 1 finishes the interrupted round: it posts the event if the check
                        // found one and then starts the delay, just as the loop does.
                        if (result as Boolean) {
                            (arg2 as AppServices).eventBus().post(AppEvent.REFRESH_NEEDED)
                        }
                        val interval = poller.intervalMillis
                        switchArg0 = scope
                        switchStateMachine = 2
                        if (Delays.delay(interval, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = switchArg0 as TaskScope
                }
                // Polls for updates until the scope is no longer active.
                while (true) {
                    // The only normal exit. The check runs before each update check, not during a
                    // delay.
                    if (!ScopeFunctions.isActive(scope)) {
                        return Unit
                    }
                    val checker = poller.checker
                    // The scope is saved before every suspension because both resume states read
                    // it back from switchArg0.
                    switchArg0 = scope
                    switchStateMachine = 1
                    val found = CoroutineBuilders.withContext(IoDispatcherHolder.dispatcher, CheckTask(checker, null, 11), this)
                    if (found === suspended) {
                        return suspended
                    }
                    if (found as Boolean) {
                        (arg2 as AppServices).eventBus().post(AppEvent.REFRESH_NEEDED)
                    }
                    val interval = poller.intervalMillis
                    switchArg0 = scope
                    switchStateMachine = 2
                    if (Delays.delay(interval, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Case 13 marks the state with updateState(null, true) and runs the scroller with
            // PreventUserInput priority. Afterwards, if the scroller is still running, it waits
            // for the first idle signal. On success that wait is state 2. On failure the wait is
            // state 3, and the saved failure is thrown once it returns.
            13 -> {
                val stateFlow = switchArg1 as MutableStateRef
                val scroller = arg2 as AnimatedScroller
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                val pending = switchArg0 as Throwable
                                ResultChecks.throwOnFailure(result)
                                // Rethrows the failure saved before the idle wait, unless the wait
                                // itself failed.
                                throw pending
                            }
                            Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    // A failure on resumption is caught rather than thrown, so the idle wait below
                    // still happens before it is rethrown.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        stateFlow.updateState(null, true)
                        val priority = MutationPriority.PreventUserInput
                        switchStateMachine = 1
                        if (scroller.runWith(priority, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    if (scroller.isRunning()) {
                        val waitIdle = AwaitIdleTask(scroller, null, 0)
                        // The failure must outlive the suspension, so it is parked in switchArg0
                        // for state 3.
                        switchArg0 = failure
                        switchStateMachine = 3
                        if (FlowFunctions.awaitFirst(stateFlow, waitIdle, this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                if (scroller.isRunning()) {
                    val waitIdle = AwaitIdleTask(scroller, null, 0)
                    switchStateMachine = 2
                    if (FlowFunctions.awaitFirst(stateFlow, waitIdle, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 14 brings the given bounds into view. If the bounds are null or already visible
            // in the viewport, it returns at once. Otherwise it suspends on a cancellable waiter
            // whose request is queued in the viewport's request vector, and it starts the
            // animation if none is running.
            14 -> {
                val host = switchArg0 as BringIntoViewHost
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewport = host.viewport
                    val layout = switchArg1 as LayoutHandle
                    val provider = arg2 as BoundsProvider
                    val requested = RequestedBounds(host, layout, provider)
                    // Set before a possible suspension on the waiter, so a resume arrives at state
                    // 1.
                    switchStateMachine = 1
                    val bounds = requested.invoke() as Bounds?
                    val outcome: Any?
                    if (bounds != null && !ViewportNode.isVisible(viewport, bounds, 0L, 0L, 3)) {
                        val waiter = CancellableWaiter(1, Interception.intercepted(this))
                        waiter.initCancellability()
                        val request = ViewRequest(requested, waiter)
                        val requests = viewport.requests
                        val queue = requests.vector as ObjectVector
                        val current = requested.invoke() as Bounds?
                        if (current == null) {
                            waiter.resumeWith(Unit)
                        } else {
                            // The cancellation action is registered with the request vector and
                            // the request before the request is placed in the queue.
                            waiter.invokeOnCancellation(CaseAction(8, requests, request))
                            // Queued requests are ordered so that each one contains the ones after it.
                            val range: IntRange = Ranges.until(0, queue.size)
                            val first = range.first
                            // Scans from the last queued request back toward the first.
                            var index = range.last
                            var inserted = false
                            if (first <= index) {
                                while (true) {
                                    val existing = (queue.content[index] as ViewRequest).bounds.invoke() as Bounds?
                                    if (existing != null) {
                                        val overlap = current.intersect(existing)
                                        // The intersection equals the new bounds only when the
                                        // existing request contains them, so the new request goes
                                        // right after it. For example, existing (0,0,100,100) and
                                        // new (10,10,50,50) give an intersection equal to the new
                                        // bounds, so it is inserted at index + 1.
                                        if (overlap == current) {
                                            queue.insert(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // This branch means neither rectangle contains the other.
                                        // Every queued request from the end back to this index is
                                        // cancelled. If the new bounds contain the existing ones,
                                        // for example new (0,0,200,200) and existing
                                        // (10,10,50,50), nothing is cancelled and the scan moves
                                        // to an earlier index.
                                        if (overlap != existing) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var i = queue.size - 1
                                            if (index <= i) {
                                                while (true) {
                                                    (queue.content[i] as ViewRequest).continuation.cancel(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // If no queued request contains the new bounds, the request goes to
                            // the front of the queue.
                            if (!inserted) {
                                queue.insert(0, request)
                            }
                            if (!viewport.isAnimating) {
                                viewport.startAnimation(0L)
                            }
                        }
                        // A non-suspended waiter result is mapped to Unit. Otherwise the
                        // suspension marker is passed back up.
                        val waited = waiter.result()
                        outcome = if (waited !== SuspendMarker.COROUTINE_SUSPENDED) Unit else waited
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 15 turns the channel flow into a receive channel in the receiver scope and
            // emits all of its elements to the collector, passing true to emitAll. The scope is
            // set to null in switchArg0 before the emit may suspend.
            15 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as TaskScope
                    val collector = switchArg1 as ValueCollector
                    val channel: ReceiveSource = (arg2 as ChannelFlowSource).produceIn(scope)
                    switchArg0 = null
                    switchStateMachine = 1
                    val emitted = ChannelEmitter.emitAll(collector, channel, true, this)
                    if (emitted === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 16 sends arg2 through the sender and reports the outcome as a value, not as an
            // exception. Unit means it was sent. ChannelClosed wraps the exception from either the
            // direct call or the resumed result. Both are wrapped in a ChannelResultHolder.
            16 -> {
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sender = switchArg1 as Sender
                    outcome = try {
                        switchArg0 = null
                        switchStateMachine = 1
                        // The sender takes this continuation first and the element second.
                        if (sender.send(this, arg2) === suspended) {
                            return suspended
                        }
                        Unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val channelResult: Any? = if (outcome !is ResultFailure) {
                    Unit
                } else {
                    ChannelClosed(ResultBox.exceptionOrNull(outcome))
                }
                return ChannelResultHolder(channelResult)
            }
            // Case 17 calls the callback with the receiver scope and the content of the
            // BoundValue.
            17 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as TaskScope
                    val callback = switchArg1 as ScopedCallback
                    val content = (arg2 as BoundValue).content
                    switchStateMachine = 1
                    if (callback.invoke(scope, content, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 18 reads the store's first state on the store scope's context, at state 1. If
            // that is a VersionedState, its value is emitted at state 2. It then collects later
            // updates through a flow chain built from the cache's state flow and the state already
            // emitted, at state 3.
            18 -> {
                val store = arg2 as PreferenceStore
                val collector: ValueCollector
                var current: DataState? = null
                var readOutcome: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                ResultChecks.throwOnFailure(result)
                                return Unit
                            }
                            Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // State 2 resumes after the first emit. The saved read becomes current,
                        // which skips the first-read block.
                        current = switchArg0 as VersionedState
                        collector = switchArg1 as ValueCollector
                        ResultChecks.throwOnFailure(result)
                    } else {
                        collector = switchArg1 as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        readOutcome = result
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = switchArg1 as ValueCollector
                    switchArg1 = collector
                    switchStateMachine = 1
                    readOutcome = CoroutineBuilders.withContext(store.scope.context(), StoreTask(store, null, 2), this)
                    if (readOutcome === suspended) {
                        return suspended
                    }
                }
                if (current == null) {
                    // Emits the first read value before following later updates.
                    val read = readOutcome as DataState
                    // Outcomes of the first read. VersionedState is emitted. ReadErrorState throws
                    // its error. FinalState returns Unit without emitting anything. UnreadState
                    // and UnreadVersionState take the unsupported path and return null. Any other
                    // type goes to noBranchMatched.
                    if (read !is VersionedState) {
                        if (read !is UnreadState) {
                            if (read is ReadErrorState) {
                                throw read.error
                            }
                            if (read is FinalState) {
                                return Unit
                            }
                            if (read is UnreadVersionState) {
                                Checks.unsupported("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        Checks.unsupported("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    val value = read.value
                    // The collector and the read are saved before the emit so that a state 2
                    // resume can restore them.
                    switchArg1 = collector
                    switchArg0 = read
                    switchStateMachine = 2
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                    current = read
                }
                val stateFlow = store.cache.flow as MutableStateRef
                val task = StoreTask(store, null, 0)
                val transformed = FlowTransform(1, task, stateFlow)
                val step = StepLambda(2, null, 3)
                val chained = FlowTransform(3, transformed, step)
                // The filter is given the state that has just been emitted, or that was restored
                // on resume.
                val filter = StateFilter(current, null, 4)
                val combined = FilteredStateFlow(chained, filter, 0)
                val flow = StateValueFlow(combined, 1)
                val hook = CompletionHook(store, null)
                val withCompletion = FlowWithCompletion(flow, hook, 0)
                // Nothing needs restoring after state 3, so both fields are cleared before the
                // last collect.
                switchArg1 = null
                switchArg0 = null
                switchStateMachine = 3
                // A ThrowingCollector gets its stored error thrown instead of being collected
                // into.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val collected = withCompletion.collect(collector, this)
                if (collected === suspended) {
                    return suspended
                }
                return Unit
            }
            // Case 19 queues an update. It takes the cached state, turning a VersionedState into
            // an UnreadVersionState with the same version. It sends an UpdateRequest with the
            // transform, a new CompletableResult, that state and the scope's context to the
            // actor's queue, then awaits the completion at state 1.
            19 -> {
                val store = switchArg1 as PreferenceStore
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        // Unlike most cases, the awaited value itself becomes the body's result.
                        return result
                    }
                    Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = switchArg0 as TaskScope
                val completion = CompletableResult()
                var current: DataState = store.cache.currentState()
                if (current is VersionedState) {
                    val version = current.version
                    current = UnreadVersionState(version)
                }
                val transform = arg2 as Function2<Any?, Any?, Any?>
                val context = scope.context()
                val request = UpdateRequest(transform, completion, current, context)
                val actor = store.actor
                val sent = (actor.queue as MessageQueue).trySend(request)
                if (sent is ChannelClosed) {
                    val cause = sent.cause
                    // A closed queue throws its cause, or a ClosedSendError when it has no cause.
                    throw cause ?: ClosedSendError("Channel was closed normally")
                }
                if (sent !is ChannelFailure) {
                    // getAndIncrement returns the count before it is raised. For example, 0
                    // becomes 1 and an ActorLoop is launched in the actor's scope. 2 becomes 3 and
                    // no new loop is launched.
                    if (((actor.remaining as RemainingCounter).counter as AtomicInteger).getAndIncrement() == 0) {
                        CoroutineBuilders.launch(actor.scope as TaskScope, null, null, ActorLoop(actor, null, 9), 3)
                    }
                    switchStateMachine = 1
                    return completion.await(this)
                }
                // Reached when trySend reports a failure that is not a close.
                Checks.unsupported("Check failed.")
                return null
            }
            // Case 20 sets dragging to true, runs the block with the drag receiver scope, and sets
            // dragging back to false whether the block completes or fails. A failure is rethrown
            // after the reset.
            20 -> {
                val dragging = (switchArg1 as DragController).dragging
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Capturing the resumed failure lets the reset below run before the failure is
                    // rethrown.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as DragReceiverScope
                    dragging.value = true
                    try {
                        val block = arg2 as Function2<Any?, Any?, Any?>
                        switchStateMachine = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    dragging.value = false
                    throw failure
                }
                dragging.value = false
                return Unit
            }
            // Case 21 builds a case 20 body with the controller and the block and a null
            // completion. It runs that body through a MutateBlock inside coroutineScope, together
            // with the priority, the controller's mutex and its receiver.
            21 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = switchArg0 as DragController
                    val mutex = controller.mutex
                    val receiver = controller.receiver
                    val priority = switchArg1 as MutationPriority
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    val body = EntryPoint(controller, block, null, 20)
                    switchStateMachine = 1
                    if (ScopeFunctions.coroutineScope(MutateBlock(priority, mutex, body, receiver, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 22 observes the list state through a StateReader, maps each snapshot, drops
            // consecutive duplicates, filters by the given keys, drops duplicates again, and
            // passes each remaining value to the callback.
            22 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val listState = switchArg0 as ListState
                    val snapshots: BasicFlow = SnapshotFlows.observe(StateReader(listState, 1))
                    val mapped: FlowSource = FlowFunctions.deduplicate(MappedFlow(snapshots, 1))
                    val keys = switchArg1 as List<*>
                    val filtered: FlowSource = FlowFunctions.deduplicate(ListFilterFlow(mapped, keys, 0))
                    val callback = arg2 as Function1<Any?, Any?>
                    val collector = CallbackCollector(callback, 1)
                    switchStateMachine = 1
                    if (filtered.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 23 calls the block with a CaseAction built from the drag event scope and the
            // node.
            23 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as DragEventScope
                    val block = switchArg1 as Function2<Any?, Any?, Any?>
                    val node = arg2 as DraggableNode
                    val action = CaseAction(19, scope, node)
                    switchStateMachine = 1
                    if (block.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 24 reports a drag stop. It flips the velocity when the node's direction is
            // reversed and passes the component along the node's orientation to onDragStopped. For
            // example, velocity (30, -120) on a vertical, reversed node becomes (-30, 120), so the
            // speed is 120.
            24 -> {
                val node = switchArg1 as DraggableNode
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = switchArg0 as TaskScope
                    val callback = node.onDragStopped
                    val velocity = PackedVelocity.times((arg2 as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val axis = node.orientation
                    val speed = if (axis == Axis.Vertical) PackedVelocity.y(velocity) else PackedVelocity.x(velocity)
                    switchStateMachine = 1
                    if (callback.invoke(scope, speed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 25 collects the event source through a TypeFilterCollector that holds the type
            // token and the wrapped action.
            25 -> {
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = (switchArg0 as EventStream).source
                    val type = switchArg1 as TypeToken
                    val action = arg2 as Function2<Any?, Any?, Any?>
                    val wrapper = ActionWrapper(action, 4)
                    switchStateMachine = 1
                    val collected = source.collect(TypeFilterCollector(0, wrapper, type), this)
                    if (collected === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 26 logs in with the payload. On error it puts a message into the UI state and
            // stops. On success it emits an AuthEvent with the FACEBOOK provider at state 2, then
            // clears the message in the UI state. A state 2 resume reads the model from
            // switchArg0.
            26 -> {
                val payload: SocialPayload = arg2 as SocialPayload
                var model = switchArg1 as SocialLoginViewModel
                if (state == 2) {
                    model = switchArg0 as SocialLoginViewModel
                    ResultChecks.throwOnFailure(result)
                } else {
                    val outcome: Any?
                    if (state != 0) {
                        if (state != 1) {
                            Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        outcome = (result as ResultBox).value
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val repository = model.repository
                        switchStateMachine = 1
                        outcome = repository.login(payload, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    val error = ResultBox.exceptionOrNull(outcome)
                    if (error != null) {
                        // Only a LoginException supplies a reason. Any other error, or a null
                        // reason, gives the generic message.
                        val loginError: LoginException? = if (error is LoginException) error else null
                        var reason: String? = null
                        if (loginError != null) {
                            reason = loginError.reason
                        }
                        val message: LoginMessage = if (reason != null) LoginErrorText(reason) else LoginMessages.generic
                        val flow = model.uiState.flow as MutableStateRef
                        while (true) {
                            val value = flow.value
                            if (flow.compareAndSet(value, SocialLoginState.copy(value as SocialLoginState, message, 2))) {
                                break
                            }
                        }
                        // The error path returns here, so no AuthEvent is emitted and the state
                        // update below is skipped.
                        return Unit
                    }
                    val token = outcome as AuthToken
                    val service = model.authService
                    val provider = AuthProvider.FACEBOOK
                    val meta = payload.data as LoginMeta
                    val event = AuthEvent(token, provider, meta)
                    // Saved so the state 2 resume can reach the model.
                    switchArg0 = model
                    switchStateMachine = 2
                    if (service.events.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                val flow = model.uiState.flow as MutableStateRef
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, SocialLoginState.copy(value as SocialLoginState, null, 1))) {
                        break
                    }
                }
                return Unit
            }
            // Cases 27 and 28 live in their own methods but share this instance's fields and state
            // label.
            BACKEND_CASE_27FIXED -> return invokeIfBackendCase27FIXED(result)
            COERCION_INSERTION_CASE_28IMPOSSIBLE -> return invokeIfCoercionInsertionCase28IMPOSSIBLE(result)
            else -> {
                // Fallback body, which create labels 29. It mirrors case 0 but sends a stop
                // signal, then disposes the optional handle.
                if (state != 0) {
                    if (state != 1) {
                        Checks.unsupported("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = switchArg0 as InteractionEmitter
                    val signal = switchArg1 as StopSignal
                    switchStateMachine = 1
                    if (emitter.sendStop(signal, this) === suspended) {
                        return suspended
                    }
                }
                val handle = arg2 as CompletionHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
        }
    }

    /**
     * The constants are used by both create and invokeSuspend.
     */
    companion object {
        private const val BACKEND_CASE_27FIXED = 27

        private const val COERCION_INSERTION_CASE_28IMPOSSIBLE = 28
    }
}

/** The merged suspend lambda under the names its callers use. */
typealias SwitchSuspendLambda = EntryPoint

/**
 * Another name for the same class; it adds no behaviour of its own.
 */
typealias PainterLoadBlock = EntryPoint
