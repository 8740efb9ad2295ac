/*
 * Runs one of twenty-three small actions chosen by caseIndex (indices 0 to 21, plus a fallback),
 * and each reads its two untyped arguments by casting them to the types that case expects. The
 * actions include building objects, launching coroutine blocks, trimming a handler list under a
 * lock, collecting set elements, computing a magnifier center and opening links. Cases 0, 1, 7, 9,
 * 12 and 19 return a built value and case 3 returns true. The rest return Unit. Each invoke
 * depends only on caseIndex and the two objects it was given.
 */
package unnamed

import androidx.datastore.dataStoreFile

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * caseIndex picks the branch of invoke, and any value outside 0 to 21, negatives included, falls
 * to the product-event branch. A cast in the chosen branch throws ClassCastException when firstArg
 * or secondArg is not the type that branch expects.
 */
class DispatchLambda3(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val owner = firstArg as FactoryOwner
                val params = secondArg as FactoryParams
                // The !! makes this throw NullPointerException when FactoryDefaults.instance has
                // not been set.
                FactoryProduct(owner, FactoryDefaults.instance!!, params)
            }
            1 -> {
                val kohEffect = firstArg as ComputedState
                val rangeOwner = secondArg as RangeOwner
                val value = kohEffect.value as RangeItem
                // The range is read from the owner's config visibleRange state at call time and
                // paired with the computed state's current value.
                val rangedItem = RangedItem((rangeOwner.config.visibleRange as RangeState).value as IntRange, value)
                RangeResult(rangeOwner, value, rangedItem)
            }
            2 -> {
                val bsdk = firstArg as TextScopeOwner
                val it = secondArg as String
                // The block gets both the scope owner and the string, and it is launched in the
                // owner's own scope.
                CoroutineKt.launch(bsdk.scope, null, null, ScopedTaskBlock(bsdk, it, null), 3)
                Unit
            }
            3 -> {
                val bs = firstArg as SheetController
                val scope = secondArg as CoroutineScopeHandle
                // The sheet only moves when its confirmValueChange check accepts
                // PartiallyExpanded, but this case reports true either way.
                if ((bs.anchors.confirmValueChange as (Any?) -> Any?).invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    CoroutineKt.launch(scope, null, null, SheetBlock(bs, null, 7), 3)
                }
                true
            }
            4 -> {
                val registry = firstArg as HandlerRegistry
                val handler = secondArg as RegisteredHandler
                // Holding registry.lock keeps the read of the handler list and its replacement
                // from interleaving with other code that holds the same lock.
                synchronized(registry.lock) {
                    val handlers = registry.handlers
                    val remaining = ArrayList<Any?>()
                    // keeps the handlers that come before the given one
                    for (item in handlers.value as Iterable<*>) {
                        // Everything from the matched handler onward is dropped, not only the
                        // handler itself: for [a, b, c] and b the list becomes [a]. If the handler
                        // is absent, all items are kept.
                        if ((item as RegisteredHandler) == handler) {
                            break
                        }
                        remaining.add(item)
                    }
                    // A new list is written rather than the current one being edited in place.
                    handlers.updateState(null, remaining)
                }
                Unit
            }
            5 -> {
                (firstArg as ConnectivityManager).unregisterNetworkCallback(secondArg as NetworkStateCallback)
                Unit
            }
            6 -> {
                val messagesTracker = firstArg as MessagesTracker
                val callback = secondArg as IdleCallback
                // The callback fires only when no messages are pending; otherwise this call does
                // nothing.
                if ((messagesTracker.pendingCount as AtomicCounter).get() == 0) {
                    callback.invoke()
                }
                Unit
            }
            7 -> {
                val serialName = firstArg as String
                val builderAction = secondArg as DescriptorBuilderAction
                // The descriptor is built with the default kind and no type parameters, and the
                // builder action is wrapped in a DescriptorLambda.
                SerialDescriptorFactory.buildSerialDescriptor(serialName, SerialKindConstants.defaultKind, arrayOf<SerialDescriptor>(), DescriptorLambda(builderAction, 22))
            }
            8 -> {
                (firstArg as (Any?) -> Any?).invoke(secondArg as ClickPayload)
                Unit
            }
            9 -> {
                val videoPositionMsStateRef = firstArg as MutableStateBox
                val updatedPositionMsSeconds = secondArg as StateBox
                // A pending position in the mutable box wins. Otherwise the position from the
                // other box is used, or 0 when that box holds null.
                val position = videoPositionMsStateRef.value as Long?
                if (position != null) {
                    position
                } else {
                    (updatedPositionMsSeconds.value as PlaybackPosition?)?.positionMs ?: 0L
                }
            }
            10 -> {
                val controller = firstArg as VideoPlayerController
                val videoPositionMsStateRef2 = secondArg as MutableStateBox
                val pending = videoPositionMsStateRef2.value as Long?
                val jLongValue = pending ?: 0L
                (controller.environment.logger as DebugLogger).log("VideoPlayer", "seekTo")
                // A missing pending position seeks to 0.
                controller.player.seekTo(jLongValue)
                // Clearing the box after the seek means a later read of it finds no pending
                // position.
                videoPositionMsStateRef2.value = null
                Unit
            }
            11 -> {
                (firstArg as ContentSlot).content = secondArg as (Any?, Any?) -> Any?
                Unit
            }
            12 -> {
                val context = firstArg as Context
                val delegate = secondArg as PreferencesDelegate
                // dataStoreFile resolves the name inside the datastore folder of the app's files
                // directory, so a delegate named settings maps to settings.preferences_pb there.
                context.dataStoreFile(delegate.name + ".preferences_pb")
            }
            13 -> {
                val hamt = firstArg as HashedElementSet
                val objectList = secondArg as ElementCollector
                // elements and metadata run in parallel: metadata word i covers the eight element
                // slots starting at index i*8, one byte per slot.
                val objectTable = hamt.elements
                val metadata = hamt.metadata
                // length is the index of the last metadata word scanned, so with fewer than two
                // words nothing is read.
                val length = metadata.size - 2
                if (length >= 0) {
                    var i11 = 0
                    while (true) {
                        var slots = metadata[i11]
                        // skip groups whose slots are all empty or deleted
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // For every word before the last, i11 - length is negative, its
                            // inverse is non-negative and the shift gives 0, so all 8 slots are
                            // read. At i11 == length the shift gives 1, so only 7 slots are read
                            // and then the loop stops.
                            val i13 = 8 - ((i11 - length).inv() ushr 31)
                            for (i14 in 0 until i13) {
                                // A slot byte below 128 marks a filled slot, and its element at
                                // word*8 + slot is added; for example, word 2 slot 3 reads element
                                // 19.
                                if ((slots and 0xffL) < 128L) {
                                    objectList.add(objectTable[(i11 shl 3) + i14])
                                }
                                // Shifting moves the next slot's byte into the low eight bits.
                                slots = slots shr 8
                            }
                            if (i13 != 8) {
                                break
                            }
                        }
                        if (i11 == length) {
                            break
                        }
                        i11++
                    }
                }
                Unit
            }
            14 -> {
                val navigate = firstArg as (Any?) -> Any?
                val it3 = secondArg as IntStateHolder
                // The counter is not reset here. From 9, one call raises it to 10, and the next
                // call navigates to the limit route, as does every later call while it stays at
                // 10.
                if (it3.getIntValue() == 10) {
                    navigate.invoke(Routes.limitRoute)
                } else {
                    it3.setIntValue(it3.getIntValue() + 1)
                }
                Unit
            }
            15 -> {
                (firstArg as (Any?) -> Any?).invoke((secondArg as () -> Any?).invoke())
                Unit
            }
            16 -> {
                (firstArg as (Any?) -> Any?).invoke(ValueChanged((secondArg as SourceValue).value))
                Unit
            }
            17 -> {
                val context3 = firstArg as Context
                val result = secondArg as TextClassification
                val text = result.text
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val pendingIntentB = PendingIntent.getActivity(context3, text?.hashCode() ?: 0, result.intent!!, 201326592)
                // Below API 34 the intent is sent with no options, and a CanceledException is not
                // caught here.
                if (Build.VERSION.SDK_INT < 34) {
                    pendingIntentB.send()
                } else {
                    try {
                        // From API 34 an options bundle built from ActivityOptions.makeBasic is
                        // passed, and a cancelled intent is only logged.
                        pendingIntentB.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntentB + " error: " + e)
                    }
                }
                Unit
            }
            18 -> {
                val scope = firstArg as CoroutineScopeHandle
                val function1 = secondArg as (Any?) -> Any?
                CoroutineKt.launch(scope, null, CoroutineStartMode.UNDISPATCHED, ForwardingBlock(function1, null, 1), 1)
                Unit
            }
            19 -> {
                val manager = firstArg as TextSelectionController
                // The magnifier size is packed with its width in the high 32 bits, which is where
                // the width check below reads it from.
                val magnifierSize = ((secondArg as MutableStateBox).value as PackedSize).packedValue
                val dragPosition = manager.currentDragPosition()
                // packed pair of NaN halves: no position
                var center = 9205357640488583168L
                // Any missing piece (drag position, non-empty text, dragged handle, text state,
                // layout or annotated text) leaves the no-position center in place.
                if (dragPosition != null) {
                    val position = dragPosition.packedValue
                    val textureFormat = manager.transformedText()
                    if (textureFormat != null && textureFormat.text.length != 0) {
                        val handle = manager.draggingHandle.value as SelectionHandle?
                        if (handle != null) {
                            val offset = when (handle) {
                                // Cursor and selection-start drags use the selection start in the
                                // high 32 bits of the packed selection, and selection-end drags
                                // use the low 32 bits.
                                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> (manager.fieldValue().selection shr 32).toInt()
                                SelectionHandle.SelectionEnd -> (manager.fieldValue().selection and 0xffffffffL).toInt()
                            }
                            val textState = manager.textState
                            if (textState != null) {
                                val layoutProxy = textState.layoutProxy()
                                if (layoutProxy != null) {
                                    val currentState = manager.textState
                                    if (currentState != null) {
                                        val annotated = currentState.delegate.text
                                        if (annotated != null) {
                                            // The offset is mapped into the transformed text and
                                            // clamped to 0..text length, so lineForOffset always
                                            // gets a valid offset.
                                            val clamped = RangeMath.coerceInt(manager.offsetMapping.originalToTransformed(offset), 0, annotated.text.length)
                                            val x = Float.fromBits((layoutProxy.toInnerCoordinates(position) shr 32).toInt())
                                            val layout = layoutProxy.layoutResult
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(clamped)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // The drag x is held inside the line's horizontal
                                            // extent, and min and max also cover lines whose left
                                            // edge exceeds their right.
                                            val coercedX = RangeMath.coerceFloat(x, Math.min(left, right), Math.max(left, right))
                                            // hide when the drag leaves the line by more than half the magnifier width
                                            if (PackedSize.areEqual(magnifierSize, 0L)
                                                    || !(Math.abs(x - coercedX) > (magnifierSize shr 32).toInt() / 2)) {
                                                // Example: a line from 10 to 110 with drag x 130 and
                                                // width 40 gives coercedX 110 and a gap of 20, which
                                                // is not above 40 / 2 = 20, so the center is kept. A
                                                // zero size skips this check.
                                                val top = paragraphs.lineTop(line)
                                                // The vertical center is the midpoint between the
                                                // line's top and bottom.
                                                val centerY = (paragraphs.lineBottom(line) - top) / 2.0f + top
                                                // x goes in the high 32 bits and y in the low 32
                                                // bits, each stored as raw float bits.
                                                center = (coercedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                VectorConfig(center)
            }
            20 -> {
                val state2 = firstArg as LinkHolder
                val onClicked = secondArg as UrlOpener
                val link = state2.item as Link
                // A UrlLink without a listener is opened with an ACTION_VIEW intent; when it has a
                // listener, only the listener runs.
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val str = link.url
                            try {
                                onClicked.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(str)))
                            } catch (e2: ActivityNotFoundException) {
                                // The missing-activity error is rethrown as
                                // IllegalArgumentException, so the outer catch swallows it along
                                // with any IllegalArgumentException raised while starting the
                                // activity.
                                throw IllegalArgumentException(StringHelpers.joinWithSuffix('.', "Can't open ", str), e2)
                            }
                        } catch (unused: IllegalArgumentException) {
                            // no app can open the link
                        }
                    }
                } else if (link is ClickableLink) {
                    // A ClickableLink without a listener does nothing, and any other Link type is
                    // ignored as well.
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
                Unit
            }
            21 -> {
                val function14 = firstArg as (Any?) -> Any?
                val text = (secondArg as TextInputResult).value.text
                function14.invoke(TextSubmitted(text))
                Unit
            }
            else -> {
                val viewModel = firstArg as ProductViewModel
                val originProductDetail = secondArg as ProductDetail
                viewModel.onEvent(ProductDetailEvent(originProductDetail))
                Unit
            }
        }
    }

    /**
     * Builds the link-click case 20 from the holder and opener; the scope is not stored.
     */
    constructor(scope: LinkScope, holder: LinkHolder, opener: UrlOpener) : this(20, holder, opener)

    /**
     * Builds the handler-trimming case 4; the boolean is not stored.
     */
    constructor(registry: HandlerRegistry, handler: RegisteredHandler, z: Boolean) : this(4, registry, handler)
}
