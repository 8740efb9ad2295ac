/*
 * Collects unrelated helpers: array reduce and filter for a script evaluator, a reflective static
 * call, dependency-graph validation, text measuring and editing, parcel and bundle access, a
 * binary block reader, text-style defaulting and a cached vector icon. The composable functions
 * share one pattern. Each opens a restart group and builds an int flag from its changed argument,
 * with three bits per parameter above bit 0. It then either emits its nodes or skips to the group
 * end. Finally it stores a restart block that calls the same function again with the same
 * arguments and changed or 1.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.inputmethod.HandwritingGesture
import android.widget.EdgeEffect
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import kotlin.Pair as ValuePair

var enabled = false

var counter = 0

val NONE_FLAG = 0

/**
 * Filled once by buildShareIcon and returned on later calls instead of rebuilding the path.
 */
var cachedShareIcon: VectorIcon? = null

var uiModeManager: UiModeManager? = null

val defaultLoader = ComposableLambdaHolder(-1950894773, IndexedLambda(1), false)

val tagBytesB = byteArrayOf(0x30, 0x31, 0x35, 0x00) // 015\0

val tagBytesC = byteArrayOf(0x30, 0x31, 0x30, 0x00) // 010\0

val tagBytesD = byteArrayOf(0x30, 0x30, 0x39, 0x00) // 009\0

val tagBytesE = byteArrayOf(0x30, 0x30, 0x35, 0x00) // 005\0

val tagBytesF = byteArrayOf(0x30, 0x30, 0x31, 0x00) // 001\0

val tagBytesG = byteArrayOf(0x30, 0x30, 0x31, 0x00) // 001\0

val tagBytesH = byteArrayOf(0x30, 0x30, 0x32, 0x00) // 002\0

val sharedPool = Pool(4)

private val lock = Any()

/**
 * Removes every element after [endIndex] that matches [predicate], then removes
 * the whole range [startIndex, endIndex).
 */
fun <T> removeMatchingInRange(
    list: MutableList<T>,
    predicate: ElementFilter<T>,
    startIndex: Int,
    endIndex: Int,
) {
    // Walks from the end toward endIndex so that each removeAt only shifts elements already
    // visited. The element at endIndex itself is never tested.
    var i = list.size - 1

    while (i > endIndex) {
        if (predicate.apply(list[i])) {
            list.removeAt(i)
        }
        i--
    }

    // Removing from endIndex - 1 down to startIndex keeps the lower indices stable. With
    // startIndex 2 and endIndex 5, indices 4, 3 and 2 are removed, in that order.
    var j = endIndex - 1
    while (j >= startIndex) {
        list.removeAt(j)
        j--
    }
}

/**
 * Returns the mean main-axis size of the visible items plus the list's spacing. Sizes 100 and 101
 * with spacing 8 give 201 / 2 = 100 (integer division), then 108.
 */
fun computeAverageSpacing(state: ListLayoutInfo): Int {
    val items = state.visibleItems

    // No visible items means no sample, so 0 is returned before dividing by the count.
    if (items.isEmpty()) {
        return 0
    }

    var totalSpacing = 0

    for (item in items) {
        val itemInfo = item as ListItemInfo
        totalSpacing += itemInfo.mainAxisSize
    }

    return (totalSpacing / items.size) + state.mainAxisSpacing
}

/**
 * Folds the array through a script callback, from the front when ascending and from the back
 * otherwise. The callback receives the accumulator, the element, its index and the array, as in
 * script reduce semantics.
 */
fun reduceArray(
    array: ArrayValue,
    context: EvalContext,
    list: ArrayList<Value?>,
    ascending: Boolean,
): Value? {
    // Accepts one or two arguments: the callback and an optional initial value.
    CommonUtils.checkMinArgs(1, "reduce", list)
    CommonUtils.checkMaxArgs("reduce", 2, list)

    val callback = list[0] as Value

    // The callback argument is evaluated before use and must yield something callable.
    val parsedCallback = (context.evaluator as Evaluator).evaluate(context, callback)

    if (parsedCallback !is CallableValue) {
        Errors.illegalArgument("Callback should be a method")
        return null
    }

    val accumulator: Value?
    if (list.size == 2) {
        val initialParam = list[1] as Value
        accumulator = (context.evaluator as Evaluator).evaluate(context, initialParam)
        if (accumulator is InterruptValue) {
            Errors.illegalArgument("Failed to parse initial value")
            return null
        }
    } else {
        // Without an initial value the first visited element seeds the fold, so an empty array has
        // nothing to start from.
        if (array.length() == 0) {
            Errors.illegalState("Empty array with no initial value error")
            return null
        }
        accumulator = null
    }

    val length = array.length()
    // For length 3 ascending: start 0, limit 2 and step +1. Descending: start 2, limit 0 and step
    // -1.
    var currentIndex = if (ascending) 0 else (length - 1)
    val direction = if (ascending) 1 else -1

    val limit = if (ascending) (length - 1) else 0

    var state = accumulator
    // With no initial value, the element at the start index becomes the accumulator and the loop
    // begins one step further along.
    if (state == null) {
        state = array.get(currentIndex)
        currentIndex += direction
    }

    // Multiplying by direction lets one test serve both orders. Descending with limit 0, index 0
    // gives (0 - 0) * -1 = 0 and runs, while index -1 gives (0 + 1) * -1 = -1 and stops.
    while ((limit - currentIndex) * direction >= 0) {
        // Indices the array reports as absent are skipped without calling the callback, so holes
        // leave the accumulator unchanged.
        if (array.has(currentIndex)) {
            val element = array.get(currentIndex)
            val indexValue = NumberValue(currentIndex.toDouble())
            val callbackArgs = listOf(state, element, indexValue, array)

            state = parsedCallback.call(context, callbackArgs)

            // An interrupt value returned by the callback aborts the fold with an error instead of
            // being carried forward.
            if (state is InterruptValue) {
                Errors.illegalState("Reduce operation failed")
                return null
            }
        }
        currentIndex += direction
    }

    return state
}

@Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Looks up a method declared directly on c, not an inherited one, whose parameter types match the
 * pairs' first components. It invokes that method with a null receiver, so the method must be
 * static.
 */
fun invokeStaticMethod(
    c: Class<*>,
    methodName: String,
    vararg pairs: ValuePair<Class<*>, Any>,
): Any? {
    val size = pairs.size
    val parameterTypes = arrayOfNulls<Class<*>>(size)
    val args = arrayOfNulls<Any>(size)

    for (i in pairs.indices) {
        val pair = pairs[i]
        parameterTypes[i] = pair.first
        args[i] = pairs[i].second
    }

    // The order of the pairs fixes both the signature lookup and the argument order. A type that
    // does not match exactly raises NoSuchMethodException.
    val method = c.getDeclaredMethod(methodName, *parameterTypes)
    return method.invoke(null, *args)
}

/**
 * Maps each present element through the callback into a new array at the same index. It stops at
 * the first result equal to stopCondition and, when matchCondition is given, keeps only results
 * equal to it.
 */
fun filterWithCallback(
    array: ArrayValue,
    context: EvalContext,
    callback: FunctionValue,
    stopCondition: Boolean?,
    matchCondition: Boolean?,
): ArrayValue {
    val result = ArrayValue()
    // Iterates the array's own index sequence. Indices reported as absent are skipped below, so
    // the result keeps the source's index positions, holes included.
    val index = array.indices()

    while (index.hasNext()) {
        val i = index.next() as Int
        if (!array.has(i)) {
            continue
        }

        val value = array.get(i)
        val doubleValue = i.toDouble()
        val callbackArgs = listOf(value, NumberValue(doubleValue), array)
        val callbackResult = callback.execute(context, callbackArgs)

        // The stop check runs before the match check, so the element that triggers the stop is
        // never stored.
        if (callbackResult.asBoolean() == stopCondition) {
            break
        }

        if (matchCondition != null) {
            if (callbackResult.asBoolean() != matchCondition) continue
        }

        // The callback's result is stored, not the original element, at the element's own index.
        result.set(i, callbackResult)
    }

    return result
}

/**
 * Emits a column holding a header block, a 24-unit vertical gap and a footer block built from the
 * pause state and toggle callback.
 */
fun MenuPopup(
    expanded: Boolean,
    enabled: Boolean,
    showMenu: Boolean,
    isPaused: Boolean,
    onPauseToggle: Function1<*, *>,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1578752822)

    var flag = changed

    // When a parameter's three bits in changed are zero, the caller has not said whether it
    // changed, so the composer is asked. It records 4 for different and 2 for same.
    if ((changed and 6) == 0) {
        flag = flag or if (composer.changedBoolean(expanded)) 4 else 2
    }

    if ((changed and 0x30) == 0) {
        flag = flag or if (composer.changedBoolean(enabled)) 32 else 16
    }

    if ((changed and 0x180) == 0) {
        flag = flag or if (composer.changedBoolean(showMenu)) 256 else 128
    }

    if ((changed and 0xC00) == 0) {
        flag = flag or if (composer.changedBoolean(isPaused)) 2048 else 1024
    }

    if ((changed and 0x6000) == 0) {
        flag = flag or if (composer.changedInstance(onPauseToggle)) 16384 else 8192
    }

    if ((changed and 0x30000) == 0) {
        flag = flag or if (composer.changed(modifier)) 131072 else 65536
    }

    // Mask 0x12493 keeps bit 0 plus the low bit of each slot's 2 or 4 pattern. The result equals
    // 74898 (0x12492) only when every slot reports same and bit 0 is clear, and only then may the
    // body be skipped.
    if (composer.shouldExecute(flag and 0x1, (flag and 0x12493) != 74898)) {
        val measurePolicy = ColumnPolicies.measurePolicy(
            Arrangements.top, Alignments.start, composer, 0,
        )
        // The compound key hash, the current locals and the materialized modifier are handed to
        // the layout node through the setters below.
        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localsMap = composer.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(composer, modifier)

        val factory = NodeSetters.factory
        composer.startReusableNode()

        // During insertion a fresh node is created from the factory. During recomposition the
        // existing node is reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        CommonUtils.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        CommonUtils.updateNode(composer, localsMap, NodeSetters.setLocals)
        CommonUtils.updateNode(composer, hashCode, NodeSetters.setKeyHash)
        CommonUtils.applyInit(composer, NodeSetters.onAttach)
        CommonUtils.updateNode(composer, materializedModifier, NodeSetters.setModifier)

        // Header and footer are wrapped in remembered lambdas with fixed keys, so the same lambda
        // instances survive recomposition while their captured arguments are refreshed.
        ContainerLayout.render(
            null,
            ComposeHelpers.rememberLambda(
                -1027351519,
                MenuHeaderContent(
                    expanded,
                    onPauseToggle,
                    enabled,
                    showMenu
                ),
                composer,
            ),
            composer,
            48,
            1
        )

        Spacers.verticalSpace(
            ColumnContext.INSTANCE,
            24.0f,
            composer,
            6
        )

        ContainerLayout.render(
            null,
            ComposeHelpers.rememberLambda(
                -1917749608,
                MenuFooterContent(
                    onPauseToggle,
                    isPaused,
                    0
                ),
                composer,
            ),
            composer,
            48,
            1
        )

        // Closes the node group opened by startReusableNode.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }

    // A non-null scope means this group can be recomposed on its own. It then gets a restart block
    // carrying all arguments and the original changed value.
    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = MenuPopupRestart(
            expanded,
            enabled,
            showMenu,
            isPaused,
            onPauseToggle,
            modifier,
            changed,
        )
    }
}

/**
 * Hosts left through ContentHost with no-op second and third callbacks. The center parameter is
 * not passed to ContentHost.
 */
fun ActionRow(
    left: Function1<*, *>,
    modifier: UiModifier,
    center: Function1<*, *>,
    composer: UiComposer,
    changed: Int,
) {
    val noOp = ViewCallbacks.NO_OP
    var currentCenter = center
    composer.startRestartGroup(
        -1783766393
    )

    // Only left and modifier are checked here. The constant 384 marks the third slot as static
    // without asking the composer.
    val flag = (if (composer.changedInstance(left)) 4 else 2) or changed or
            (if (composer.changed(modifier)) 32 else 16) or 384

    // Mask 0x93 covers bit 0 and the low bits of slots 0 and 1. A value of 146 (0x92) means both
    // report same.
    if (composer.shouldExecute(flag and 0x1, (flag and 0x93) != 146)) {
        // Slots 0 and 1 of this flag are forwarded unchanged. 3072 and 24576 mark ContentHost's
        // two callback slots as static, since both receive the same no-op.
        ContentHost(
            left,
            modifier,
            noOp,
            noOp,
            composer,
            (flag and 0xE) or 3072 or (flag and 0x70) or 24576,
        )
        // After a composed pass the restart block captures the no-op instead of the caller's
        // center.
        currentCenter = noOp
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = ActionRowRestart(
            left,
            modifier,
            currentCenter,
            changed,
        )
    }
}

/**
 * Emits a node that hosts an Android view. The node is built by a remembered factory and wired to
 * the current density, layout direction, lifecycle, saved state and key hash.
 */
fun ContentHost(
    onFirst: Function1<*, *>,
    modifier: UiModifier,
    onSecond: Function1<*, *>,
    onThird: Function1<*, *>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-180024211)

    var flag = changed

    if ((changed and 6) == 0) {
        flag = flag or if (composer.changedInstance(onFirst)) 4 else 2
    }

    if ((changed and 0x30) == 0) {
        flag = flag or if (composer.changed(modifier)) 32 else 16
    }

    // The third slot (bits 7 to 9) is forced to static without a check, because no argument sits
    // in that position.
    flag = flag or 0x180

    if ((changed and 0xC00) == 0) {
        flag = flag or if (composer.changedInstance(onSecond)) 2048 else 1024
    }

    if ((changed and 0x6000) == 0) {
        flag = flag or if (composer.changedInstance(onThird)) 16384 else 8192
    }

    // Mask 0x2493 with 9362 (0x2492) means that bit 0 is clear and that slots 0, 1, 3 and 4 all
    // report same.
    if (composer.shouldExecute(flag and 0x1, (flag and 0x2493) != 9362)) {
        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
        // The caller's modifier is extended with the host elements before being materialized for
        // the node.
        val materializedModifier = ModifierMaterializer.materialize(
            composer,
            modifier.then(ViewHostModifier.INSTANCE).then(InputHostModifier.INSTANCE)
                .then(FocusHostModifier.INSTANCE).then(SemanticsHostModifier.INSTANCE)
        )
        val density = composer.consume(UiLocals.density) as ScreenDensity
        val layoutDirection = composer.consume(UiLocals.layoutDirection) as LayoutDir
        val localsMap = composer.currentLocals()
        val lifecycle = composer.consume(LifecycleLocals.owner) as LifecycleHolder
        val savedState = composer.consume(SavedStateLocals.owner) as SavedStateHolder

        // Starts a replace group around the factory's remembered value.
        composer.startReplaceGroup(1314774735)

        val hashCode1 = java.lang.Long.hashCode(composer.compoundKeyHash)
        val context = composer.consume(AndroidLocals.context) as Context

        val parentContext = CompositionContexts.rememberContext(composer)
        val firstFlag = flag and 0xE
        val registry = composer.consume(SaveableLocals.registry) as SaveableRegistry
        val view = composer.consume(AndroidLocals.view) as View

        // Decides whether the remembered factory must be rebuilt. For onFirst, slot pattern 4
        // counts as changed and 2 or 6 as unchanged. Pattern 0 gives 0 xor 6 = 6 > 4, so the
        // composer is asked.
        val didChange = composer.changedInstance(context) or
                ((((firstFlag and 0xE) xor 6) > 4 && composer.changed(onFirst)) || (firstFlag and 6) == 4) or
                composer.changedInstance(parentContext) or
                composer.changedInstance(registry) or
                composer.changedInt(hashCode1) or
                composer.changedInstance(view)

        val value = composer.rememberedValue()

        // The sentinel means nothing was remembered yet, as on first composition, so a factory is
        // created and stored.
        val result =
            if (didChange || value === ComposerSentinels.EMPTY) {
                val newValue = ViewHostFactory(
                    context,
                    onFirst,
                    parentContext,
                    registry,
                    hashCode1,
                    view
                )
                composer.updateRememberedValue(newValue)
                newValue
            } else {
                value
            }

        val nodeFactory = result as Function0<*>

        // Opens the node group. nodeExpected must be set before createNode or useNode, which
        // follow.
        composer.startGroup(null, 125, 1, null)

        composer.nodeExpected = true

        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }

        CommonUtils.updateNode(composer, localsMap, NodeSetters.setLocals)
        CommonUtils.updateNode(composer, materializedModifier, ViewHostSetters.setModifier)
        CommonUtils.updateNode(composer, density, ViewHostSetters.setDensity)
        CommonUtils.updateNode(composer, lifecycle, ViewHostSetters.setLifecycle)
        CommonUtils.updateNode(composer, savedState, ViewHostSetters.setSavedState)
        CommonUtils.updateNode(composer, layoutDirection, ViewHostSetters.setLayoutDirection)
        CommonUtils.updateNode(composer, hashCode, NodeSetters.setKeyHash)
        CommonUtils.updateNode(composer, onThird, ViewHostSetters.setThirdCallback)
        CommonUtils.updateNode(composer, onSecond, ViewHostSetters.setSecondCallback)

        // The first endGroup closes the node group and the second closes the replace group opened
        // before the factory was remembered.
        composer.endGroup(true)
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = ContentHostRestart(
            onFirst, modifier, onSecond, onThird, changed
        )
    }
}

/**
 * Draws a dropdown surface that scales between 0.8 and 1.0 and fades between 0 and 1 as
 * expandedState's transition moves. The scale uses the fast spatial motion spec and the fade the
 * fast effects spec.
 */
fun DropDownMenuAnimated(
    modifier: UiModifier,
    expandedState: ExpandState,
    transformOrigin: OriginState,
    scrollState: MenuScrollState,
    shape: MenuShape,
    containerColor: Long,
    shadowElevation: Float,
    content: ComposableLambdaHolder,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(848986741)

    var flag = changed

    // Every slot is checked without consulting changed. The fixed 0.0f and null occupy slots 6 and
    // 8 so the layout stays aligned with the restart signature.
    flag = flag or if (composer.changed(modifier)) 4 else 2
    flag = flag or if (composer.changed(expandedState)) 32 else 16
    flag = flag or if (composer.changed(transformOrigin)) 256 else 128
    flag = flag or if (composer.changed(scrollState)) 2048 else 1024
    flag = flag or if (composer.changed(shape)) 16384 else 8192
    flag = flag or if (composer.changedLong(containerColor)) 131072 else 65536
    flag = flag or if (composer.changedFloat(0.0f)) 1048576 else 524288
    flag = flag or if (composer.changedFloat(shadowElevation)) 8388608 else 4194304
    flag = flag or if (composer.changed(null)) 67108864 else 33554432
    flag = flag or if (composer.changedInstance(content)) 536870912 else 268435456

    // Mask 0x12492493 compared with 306783378 (0x12492492) checks that all ten slots report same
    // and bit 0 is clear before the body is skipped.
    if (composer.shouldExecute(flag and 0x1, (flag and 0x12492493) != 306783378)) {
        // Shifting right by 3 moves expandedState's slot (bits 4 to 6) into slot 0. 48 marks the
        // label slot.
        val transition = Transitions.updateTransition(
            expandedState,
            "DropDownMenu",
            composer,
            ((flag shr 3) and 0xE or 48) and 0x7E
        )
        val spatial = MotionSchemes.specFor(
            MotionToken.FastSpatial, composer
        )
        val effects = MotionSchemes.specFor(
            MotionToken.FastEffects, composer
        )
        val converter = TypeConverters.floatConverter

        val currentState = transition.currentState
        val targetState = transition.targetState

        val isCurrentlyExpanded = currentState.current() as Boolean
        composer.startReplaceGroup(143964305)
        // The scale is read from the current state first and then from the target state, each
        // inside its own replace group with a fixed key.
        val initialScale = if (isCurrentlyExpanded) 1.0f else 0.8f
        composer.endGroup(false)

        val isTargetExpanded = targetState.value as Boolean
        composer.startReplaceGroup(143964305)
        val targetScale = if (isTargetExpanded) 1.0f else 0.8f
        composer.endGroup(false)

        // The isSeeking result is unused. The empty replace groups that follow keep the slot
        // layout the same on every pass.
        transition.isSeeking()
        composer.startReplaceGroup(-745957716)
        composer.endGroup(false)

        // Animates the scale along the transition from the current-state value to the target-state
        // value.
        val animateFloat = Transitions.animateValue(
            transition,
            initialScale,
            targetScale,
            spatial,
            converter,
            composer,
            0
        )

        val isCurrentlyVisible = transition.currentState.current() as Boolean
        composer.startReplaceGroup(892761509)
        val initialAlpha = if (isCurrentlyVisible) 1.0f else 0.0f
        composer.endGroup(false)

        val isTargetVisible = targetState.value as Boolean
        composer.startReplaceGroup(892761509)
        // Alpha is 0 while the target is not visible and 1 otherwise, so the menu fades in on
        // expand and out on collapse.
        val targetAlpha = if (!isTargetVisible) 0.0f else 1.0f
        composer.endGroup(false)

        transition.isSeeking()
        composer.startReplaceGroup(2839488)
        composer.endGroup(false)

        val animateFloat2 = Transitions.animateValue(
            transition,
            initialAlpha,
            targetAlpha,
            effects,
            converter,
            composer,
            0
        )

        val layerFlag = composer.consume(MenuLocals.layerFlag) as Boolean

        // The layer block is rebuilt when the layer flag, either animated value, or a reported
        // change of expandedState (slot value 32) or transformOrigin (slot value 256) differs.
        val updatedChanged = composer.changedBoolean(layerFlag) or
                composer.changed(animateFloat) or
                ((flag and 0x70) == 32) or
                ((flag and 0x380) == 256) or
                composer.changed(animateFloat2)

        val rememberedValue = composer.rememberedValue()

        val expandTransform = if (updatedChanged || rememberedValue === ComposerSentinels.EMPTY) {
            DropDownLayerBlock(
                layerFlag,
                expandedState,
                transformOrigin,
                animateFloat,
                animateFloat2
            ).also { composer.updateRememberedValue(it) }
        } else {
            rememberedValue
        }

        // The remembered layer block applies the animated scale and alpha through a graphics layer
        // on an otherwise empty modifier.
        val layerModifier = LayerModifiers.withLayer(
            EmptyModifier.INSTANCE,
            expandTransform as Function1<*, *>,
        )

        val surfaceContent = ComposeHelpers.rememberLambda(
            -1463404422,
            DropDownContent(modifier, scrollState, content, 1),
            composer,
        )

        // Moves slots into the positions SurfaceLayout expects. Shift 9 takes shape (bits 13 to
        // 15) to slot 1 and containerColor (bits 16 to 18) to slot 2. Shift 6 takes the 0.0f,
        // elevation and null slots to slots 4, 5 and 6.
        val shifted9 = flag shr 9
        val shifted6 = flag shr 6

        // The layer modifier, not the caller's modifier, goes to the surface. The caller's
        // modifier is applied inside DropDownContent together with the scroll state.
        SurfaceLayout.render(
            layerModifier,
            shape,
            containerColor,
            0L,
            0.0f,
            shadowElevation,
            null,
            surfaceContent,
            composer,
            (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xC00000) or
                    (0xE000 and shifted6) or (0x70000 and shifted6) or
                    (shifted6 and 0x380000),
            8
        )
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = DropDownMenuRestart(
            modifier,
            expandedState,
            transformOrigin,
            scrollState,
            shape,
            containerColor,
            shadowElevation,
            content,
            changed,
        )
    }
}

/**
 * Shows nothing, a labeled full-width button or a fixed-content button, chosen by the status
 * ordinal. A vertical gap of 16 precedes each button.
 */
fun ClaimStatusButton(
    status: ClaimState,
    onClick: Function0<*>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1907632924)

    var flag = changed

    // Status and onClick occupy slots 1 and 2. Slot 0 has no argument.
    flag = (if (composer.changedInt(status.ordinal)) 32 else 16) or flag
    flag = flag or if (composer.changedInstance(onClick)) 256 else 128

    // Mask 0x93 with 146 (0x92) means bit 0 is clear and slots 0 and 1 report same.
    if (composer.shouldExecute(flag and 0x1, (flag and 0x93) != 146)) {
        when (status.ordinal) {
            1 -> {
                composer.startReplaceGroup(-714663438)

                Spacers.verticalSpace(
                    ColumnContext.INSTANCE,
                    16.0f,
                    composer,
                    6,
                )

                // Shifting right by 3 moves onClick's slot (bits 7 to 9) into slot 1 (bits 4 to
                // 6), matching onClick's place among the button's arguments.
                ButtonContents.labeledButton(
                    ResourceHelpers.loadString(
                        2131886355,
                        composer,
                    ),
                    onClick,
                    SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f),
                    PaddingInsets(
                        16.0f,
                        8.0f,
                        16.0f,
                        8.0f,
                    ),
                    2,
                    composer,
                    (flag shr 3 and 112) or 24960,
                    0,
                )

                composer.endGroup(false)
            }

            2 -> {
                composer.startReplaceGroup(-714175467)

                Spacers.verticalSpace(
                    ColumnContext.INSTANCE,
                    16.0f,
                    composer,
                    6,
                )

                val colors = ButtonStyles.colors(
                    composer.consume(ThemeLocals.colors) as Dimens2
                )

                val fillModifier = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f)

                // The remembered action has no keys, so one instance is created on first
                // composition and reused on every later pass.
                val value3 = composer.rememberedValue()

                val action = if (value3 === ComposerSentinels.EMPTY) {
                    IndexedAction(22).also { composer.updateRememberedValue(it) }
                } else {
                    value3
                }

                ComposeHelpers.button(
                    action as Function0<*>,
                    fillModifier,
                    false,
                    null,
                    colors,
                    null,
                    null,
                    null,
                    ButtonContents.claimedContent,
                    composer,
                    805306806,
                    488,
                )

                composer.endGroup(false)
            }

            // Ordinal 0 emits only an empty replace group. Any other unlisted ordinal throws.
            0 -> {
                composer.startReplaceGroup(-715742112)

                composer.endGroup(false)
            }

            else -> throw ComposeErrors.invalidBranch(
                composer, -715790931, false
            )
        }
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = ClaimButtonRestart(
            status, onClick, changed, 26
        )
    }
}

/**
 * Collects the view model's UI state and renders ClaimButtonBar with callbacks bound to the
 * ticket's claim and timer-end methods.
 */
fun PrimeTimeTicketSection(
    ticket: PrimeTimeViewModel,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(125855211)

    var flag = changed

    if ((changed and 6) == 0) {
        flag = (if (composer.changed(ticket)) 4 else 2) or flag
    }

    // 48 marks the modifier slot as static. The supplied modifier is not read when the body runs
    // and EmptyModifier is used instead.
    flag = 48 or flag

    val currentModifier: UiModifier?

    if (!composer.shouldExecute(flag and 0x1, (flag and 0x13) != 18)) {
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        // collectAsState subscribes to the state holder's flow, so new values recompose this
        // section.
        val state = FlowStates.collectAsState(
            ticket.stateHolder.flow as ValueFlow<Any?>,
            composer
        ).value as PrimeTimeUiState

        val flag2 = flag and 14
        // The callback is rebuilt only when slot 0 reports 4, meaning ticket changed. Pattern 2
        // keeps the remembered reference bound to the earlier ticket instance.
        val didChange = flag2 == 4
        val value2 = composer.rememberedValue()

        val claimAction = if (didChange || value2 === ComposerSentinels.EMPTY) {
            ActionReference(
                0,
                ticket,
                PrimeTimeViewModel::class.java,
                "claimPrimeTimeTicket",
                "claimPrimeTimeTicket()V",
                0,
                26
            ).also { composer.updateRememberedValue(it) }
        } else {
            value2
        }

        val callback = claimAction as Function0<*>

        val otherChanged = flag2 == 4

        // Each rememberedValue call reads the next slot, so the claim and timer-end references are
        // remembered in this fixed order.
        val value3 = composer.rememberedValue()

        val endAction =
            if (otherChanged || value3 === ComposerSentinels.EMPTY) {
                ActionReference(
                    0,
                    ticket,
                    PrimeTimeViewModel::class.java,
                    "onPrimeTimeTimerEnd",
                    "onPrimeTimeTimerEnd()V",
                    0,
                    27
                ).also { composer.updateRememberedValue(it) }
            } else {
                value3
            }

        val callback2 = endAction as Function0<*>

        currentModifier = EmptyModifier.INSTANCE

        // Shifting left by 6 moves the modifier slot (bits 4 to 6) into ClaimButtonBar's slot 3
        // (bits 10 to 12, mask 7168). The final 0 means no defaults are used.
        ClaimButtonBar(
            state,
            callback,
            callback2,
            currentModifier,
            composer,
            flag shl 6 and 7168,
            0,
        )
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = SectionRestart(
            ticket, currentModifier, changed, 1
        )
    }
}

/**
 * Derives a claim state from the ticket and renders TicketBarContent inside a container with the
 * given modifier.
 */
fun ClaimButtonBar(
    c: PrimeTimeUiState,
    onClaim: Function0<*>,
    onEnd: Function0<*>,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(
        748348470
    )

    var flag = changed

    if ((changed and 6) == 0) {
        flag = (if (composer.changed(c)) 4 else 2) or flag
    }

    flag = if ((changed and 48) == 0) {
        flag or (if (composer.changedInstance(onClaim)) 32 else 16)
    } else {
        flag
    }

    flag = if ((changed and 384) == 0) {
        flag or (if (composer.changedInstance(onEnd)) 256 else 128)
    } else {
        flag
    }

    // Bit 8 of defaults means modifier was not supplied. Its slot is then marked static with 3072,
    // and EmptyModifier is substituted before composing.
    val modifierDefaulted = defaults and 8

    flag = if (modifierDefaulted != 0) {
        flag or 3072
    } else if ((changed and 3072) == 0) {
        flag or (if (composer.changed(modifier)) 2048 else 1024)
    } else {
        flag
    }

    val changedValue = flag
    var currentModifier = modifier

    // Mask 1171 (0x493) with 1170 checks that bit 0 is clear and that slots 0 to 3 report same.
    if (composer.shouldExecute(changedValue and 0x1, (changedValue and 1171) != 1170)) {
        if (modifierDefaulted != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }

        val ticketInfo = c.ticket

        // claimable wins over claimedAt, so a ticket that is claimable and also has a claim time
        // is treated as Claimable.
        val claimState = when {
            ticketInfo.claimable -> ClaimState.Claimable
            ticketInfo.claimedAt != null -> ClaimState.Claimed
            else -> ClaimState.Before
        }

        // Shifting right by 9 moves the modifier slot (bits 10 to 12) into the container's slot 0.
        ContainerLayout.render(
            currentModifier,
            ComposeHelpers.rememberLambda(
                -1333330655, TicketBarContent(claimState, ticketInfo, onEnd, onClaim, 4),
                composer,
            ),
            composer,
            ((changedValue shr 9) and 14) or 48, 0
        )
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = ClaimButtonBarRestart(
            c, onClaim, onEnd, currentModifier, changed, defaults,
        )
    }
}

/**
 * Renders a countdown toward instant with a label built from seconds. onEnd is passed through to
 * the countdown text.
 */
fun CountdownTimer(
    instant: Instant,
    seconds: Int,
    onEnd: Function0<*>,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1118750876)

    val flag = (if (composer.changed(instant)) 4 else 2) or changed or
            (if (composer.changedInt(seconds)) 32 else 16) or
            (if (composer.changedInstance(onEnd)) 256 else 128)

    if (composer.shouldExecute(flag and 0x1, (flag and 0x93) != 146)) {
        val formatter = TimerFormatter.INSTANCE

        // The formatter reference has no keys, so it is created once and reused on later passes.
        val remembered = composer.rememberedValue()

        val value = if (remembered === ComposerSentinels.EMPTY) {
            FormatterReference(
                1,
                formatter,
                TimerFormatter::class.java,
                "timer",
                "timer(JZ)Ljava/lang/String;",
                0,
                6
            ).also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }

        // instant stays in slot 0 and onEnd moves from slot 2 to slot 1 by the shift of 3. 196608
        // (0x30000) marks the label lambda's slot 5.
        CountdownText.render(
            instant,
            onEnd,
            value as Function1<*, *>,
            null,
            null,
            ComposeHelpers.rememberLambda(-933910911, TimerLabel(seconds, 3), composer),
            composer,
            (flag and 14) or 196608 or (flag shr 3 and 112),
            24
        )
    } else {
        composer.skipToGroupEnd()
    }

    val scopeUpdateScope = composer.endRestartGroup()

    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = SectionRestart(
            instant,
            seconds,
            onEnd,
            changed,
        )
    }
}

/**
 * Creates the task-state record from its three parts.
 */
fun newQaInstance(state: TaskState, message: String, code: Int): ads_mobile_sdk.qa {
    return ads_mobile_sdk.qa(state, message, code)
}

/**
 * Estimates how far a fling of this velocity would travel. When that distance is within the edge
 * effect's current pull distance times amount, it feeds the velocity to the edge effect and
 * reports it as consumed.
 */
fun computeEdgeAbsorb(
    edgeEffect: EdgeEffect,
    velocity: Float,
    amount: Float,
    dz: ScreenDensity,
): Float {
    // Density-scaled physical coefficient. It and FlingConstants.friction together form the
    // deceleration scale used below.
    val absoluteVelocity = (dz.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val adjustedAmount = (Math.abs(velocity) * 0.35f).toDouble()

    val scaledFriction = FlingConstants.friction * absoluteVelocity
    // The distance is scaledFriction * exp(decelerationRate / decelerationRateMinusOne * ln(0.35 *
    // |velocity| / scaledFriction)), so it grows as a power of the velocity.
    val logRatio = Math.log(adjustedAmount / scaledFriction)
    val fq = Math.exp(FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * logRatio) * scaledFriction

    val sdkVersion = Build.VERSION.SDK_INT
    val edgeEffectDistance = (fq).toFloat()

    // Below API 31 there is no readable pull distance, so the threshold is 0 and only a distance
    // of at most 0 passes.
    if (edgeEffectDistance <= (if (sdkVersion >= 31) EdgeEffectCompat31.distance(edgeEffect) else 0.0f) * amount) {
        val waveValue = MathUtils.roundToInt(velocity)
        // From API 31 onAbsorb is always called. On older versions it is called only when the
        // effect has finished, so a running animation is not restarted.
        if (sdkVersion >= 31) {
            edgeEffect.onAbsorb(waveValue)
        } else if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(waveValue)
        }

        // The full velocity counts as consumed by the edge. Returning 0 leaves it for the scroll.
        return velocity
    }

    return 0.0f
}

/**
 * Returns the holder's layout, or throws an illegal-state error when it is null.
 */
fun requireNonNullValue(holder: LayoutHolder): AttachedLayout {
    return holder.layout ?: throw ErrorFactory.illegalState("Required value was null.")
}

/**
 * Bit 0 of mask replaces state with NOT_STARTED and bit 1 replaces message with an empty string.
 * The code passed on is always 0, whatever code the caller had.
 */
fun newQaInstanceWithDefaults(state: TaskState, message: String, mask: Int): ads_mobile_sdk.qa {
    return newQaInstance(
        if ((mask and 0x01) != 0) TaskState.NOT_STARTED else state,
        if ((mask and 0x02) != 0) "" else message,
        0
    )
}

/**
 * Returns the comparison result of the difference between first and second against zero, so its
 * sign gives their order.
 */
fun compareSizes(
    first: TimePoint,
    second: TimePoint,
): Int {
    val fq = first.difference(second)
    return DurationOps.compare(fq, 0L)
}

/**
 * Rebuilds a parcelable from raw bytes through the given creator.
 */
fun unmarshallParcelable(bs: ByteArray, creator: Parcelable.Creator<*>): ParcelPayload {
    CommonUtils.checkNotNull(creator)

    val parcel = Parcel.obtain()
    parcel.unmarshall(bs, 0, bs.size)

    // unmarshall leaves the read position at the end of the data, so it is rewound before the
    // creator reads.
    parcel.setDataPosition(0)
    val obj = creator.createFromParcel(parcel) as ParcelPayload
    // The parcel is recycled after the object is built and must not be used afterwards.
    parcel.recycle()

    return obj
}

/**
 * Checks that every provided type has a single value provider and that the
 * components' direct dependencies contain no cycle.
 */
fun resolveDependencyGraph(list: ArrayList<ComponentSpec>) {
    // Maps each (type, set flag) key to the nodes that provide it. Value components (type 0) use
    // false and others true, so only value keys are required to be unique.
    val nodesMap = HashMap<ProviderKey, MutableSet<ComponentNode>>(list.size)

    for (component in list) {
        val node = ComponentNode(component)

        for (providedType in component.providedInterfaces as Set<QualifiedType>) {
            val isValueComponent = (component.type == 0)
            val key = ProviderKey(providedType, !isValueComponent)
            if (!nodesMap.containsKey(key)) {
                nodesMap.put(key, HashSet())
            }

            val set = nodesMap[key]!!
            // A second value component for the same key is rejected. Non-value components may
            // share a key freely.
            if (!set.isEmpty() && isValueComponent) {
                throw IllegalArgumentException("Multiple components provide $providedType.")
            }
            set.add(node)
        }
    }

    for (nodes in nodesMap.values) {
        for (node in nodes) {
            // Only dependencies with injection 0 create edges. Other kinds are ignored for cycle
            // checks, and a dependency no one provides is skipped.
            for (dependency in node.component.dependencies as Set<DependencySpec>) {
                val isDirectDependency = dependency.injection == 0

                if (isDirectDependency) {
                    val key =
                        ProviderKey(
                            dependency.qualifiedType,
                            dependency.kind == 2
                        )

                    val result = nodesMap[key] ?: continue

                    for (provider in result) {
                        // Edges go both ways, so each side can be found from the other when the
                        // queue removes nodes.
                        node.dependents.add(provider)
                        provider.dependencies.add(node)
                    }
                }
            }
        }
    }

    // A component providing several types sits in several sets. Collecting them into one set
    // counts it once.
    val resolvedNodes = HashSet<ComponentNode>()
    for (set in nodesMap.values) {
        resolvedNodes.addAll(set)
    }

    // Kahn's algorithm: nodes whose dependencies set is empty start the queue. Removing a node
    // clears it from its dependents' sets and queues those that become empty.
    val queue = HashSet<ComponentNode>()
    for (ready in resolvedNodes) {

        if (ready.dependencies.isEmpty()) {
            queue.add(ready)
        }
    }

    var i = 0
    while (!queue.isEmpty()) {
        val node2 = queue.iterator().next()
        queue.remove(node2)

        i++

        for (child in node2.dependents) {
            child.dependencies.remove(node2)

            if (child.dependencies.isEmpty()) {
                queue.add(child)
            }
        }
    }

    // When every component was dequeued the graph is acyclic. Any node left over sits on or behind
    // a cycle.
    if (i == list.size) {
        return
    }

    // Only nodes with edges remaining on both sides are reported as the cycle's members.
    val list2 = ArrayList<ComponentSpec>()
    for (remaining in resolvedNodes) {
        if (!remaining.dependencies.isEmpty() && !remaining.dependents.isEmpty()) {
            list2.add(remaining.component)
        }
    }

    throw DependencyException("Dependency cycle detected: " + list2.toTypedArray().contentToString(), 1)
}

/**
 * Performs a handwriting gesture by inserting its fallback text. Without fallback text nothing is
 * sent and a different result code is returned.
 */
fun handleHandwritingGesture(
    gesture: HandwritingGesture, performInsertGesture: CommandSink,
): Int {
    // Returns 3 when the gesture has no fallback text.
    val fallbackText = gesture.fallbackText ?: return 3

    performInsertGesture.invoke(
        CommitTextCommand(fallbackText, 1)
    )

    // Returns 5 after the commit command with the fallback text has been sent.
    return 5
}

/**
 * Measures the bounds of sequence[start, end). When metric-affecting spans change inside the
 * range, each uniform run is measured with its own span-adjusted paint and the runs are laid end
 * to end.
 */
fun measureTextBounds(
    paint: TextPaint,
    sequence: CharSequence,
    start: Int,
    end: Int,
): Rect {
    if (sequence is Spanned) {
        val spanned = sequence
        val nextSpanTransition = spanned.nextSpanTransition(
            start - 1, end, MetricAffectingSpan::class.java
        )

        // Searching from start - 1 also catches a span beginning at start. A transition equal to
        // end means the whole range shares one metric style and the simple path below is used.
        if (nextSpanTransition != end) {
            val rect = Rect()
            val rect2 = Rect()

            // One scratch paint is reset from the base paint for every run, so span changes from
            // one run never leak into the next.
            val textPaint = TextPaint()

            var currentStart = start

            while (currentStart < end) {
                val nextSpanIndex = spanned.nextSpanTransition(
                    currentStart,
                    end,
                    MetricAffectingSpan::class.java
                )

                val spans = spanned.getSpans(
                    currentStart,
                    nextSpanIndex, MetricAffectingSpan::class.java
                )

                textPaint.set(
                    paint
                )

                // Zero-length spans are skipped because they cover no text in the run.
                for (span in spans) {
                    if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                        span.updateMeasureState(textPaint)
                    }
                }

                // The CharSequence overload of getTextBounds exists from API 29. Older versions
                // measure the same range on the String copy.
                if (Build.VERSION.SDK_INT >= 29) {
                    textPaint.getTextBounds(sequence, currentStart, nextSpanIndex, rect2)
                } else {
                    textPaint.getTextBounds(
                        sequence.toString(),
                        currentStart,
                        nextSpanIndex,
                        rect2
                    )
                }

                // Runs are placed side by side, so widths are summed and the vertical extent is
                // the union. The rect starts at zero, so runs of width 10 and 20 give left 0,
                // right 30, and top and bottom always include 0.
                rect.right += rect2.width()
                rect.top = Math.min(rect.top, rect2.top)
                rect.bottom = Math.max(rect.bottom, rect2.bottom)

                currentStart = nextSpanIndex
            }

            return rect
        }
    }

    val rect = Rect()

    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(sequence, start, end, rect)
    } else {
        paint.getTextBounds(sequence.toString(), start, end, rect)
    }

    return rect
}

/**
 * Returns the last element. Lists are indexed directly and other iterables are walked to the end.
 */
fun <T> lastElement(iterable: Iterable<T>): T? {
    if (iterable is List<T>) {
        val list = iterable

        // An empty list is reported through ListErrors.noSuchElement.
        if (list.isEmpty()) {
            ListErrors.noSuchElement()
            return null
        }

        return list.get(list.size - 1)
    }

    // For a non-list iterable the first next() runs before any hasNext(), so an empty iterable
    // fails in the iterator itself.
    val iterator = iterable.iterator()

    var element: T
    do {
        element = iterator.next()
    } while (iterator.hasNext())

    return element
}

/**
 * Returns the parcelable under key only when it is an instance of c, and null otherwise.
 */
fun getParcelableCompat(
    bundle: Bundle,
    key: String,
    c: Class<*>,
): Any? {
    // From API 34 the typed Bundle lookup is used.
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleApi34.getParcelable(bundle, key, c)
    }

    // Older versions use the untyped lookup. An absent key gives null, which isInstance rejects,
    // so it also returns null.
    val parcelable = bundle.getParcelable<Parcelable>(key)

    if (c.isInstance(parcelable)) {
        return parcelable
    }

    return null
}

/**
 * Builds the 24-by-24 outlined share icon as one black-filled path and caches it in
 * cachedShareIcon.
 */
fun buildShareIcon(): VectorIcon {
    cachedShareIcon?.let { return it }

    val builder = IconBuilder(
        "Outlined.Share",
        24.0f,
        24.0f,
        24.0f,
        24.0f,
        0L,
        0,
        false,
        96
    )

    val fill = SolidColorFill(
        ColorValues.BLACK
    )

    // The first subpath traces the outer outline of three circles joined by two slanted
    // connectors. Each later moveTo starts a small circle of radius 1 drawn by four reflective
    // curves.
    val ps = IconPathBuilder(0)

    ps.moveTo(18.0f, 16.08f)

    ps.curveToRelative(
        -0.76f, 0.0f,
        -1.44f, 0.3f,
        -1.96f, 0.77f
    )

    ps.lineTo(8.91f, 12.7f)

    ps.curveToRelative(
        0.05f, -0.23f,
        0.09f, -0.46f,
        0.09f, -0.7f
    )

    ps.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
    ps.lineToRelative(7.05f, -4.11f)
    ps.curveToRelative(
        0.54f, 0.5f, 1.25f, 0.81f, 2.04f,
        0.81f
    )

    ps.curveToRelative(
        1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f
    )

    ps.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
    ps.reflectiveCurveToRelative(
        -3.0f, 1.34f, -3.0f, 3.0f
    )

    ps.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
    ps.lineTo(8.04f, 9.81f)

    ps.curveTo(
        7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f
    )

    ps.curveToRelative(
        -1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f
    )

    ps.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
    ps.curveToRelative(
        0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f
    )

    ps.lineToRelative(7.12f, 4.16f)
    ps.curveToRelative(
        -0.05f, 0.21f, -0.08f, 0.43f, -0.08f,
        0.65f
    )

    ps.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
    ps.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f)
    ps.curveToRelative(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f)
    ps.close()

    ps.moveTo(18.0f, 4.0f)
    ps.curveToRelative(
        0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f
    )

    ps.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
    ps.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
    ps.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
    ps.close()
    ps.moveTo(6.0f, 13.0f)

    ps.curveToRelative(
        -0.55f, 0.0f, -1.0f, -0.45f, -1.0f,
        -1.0f
    )

    ps.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
    ps.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
    ps.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
    ps.close()
    ps.moveTo(18.0f, 20.02f)

    ps.curveToRelative(
        -0.55f, 0.0f, -1.0f, -0.45f, -1.0f,
        -1.0f
    )

    ps.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
    ps.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
    ps.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
    ps.close()

    // All subpaths share one path node list and one fill.
    IconBuilder.addPath(
        builder,
        ps.nodes,
        fill,
    )

    // Not synchronized: concurrent first calls may each build an icon, and the last one stored
    // stays cached.
    val result = builder.build()
    cachedShareIcon = result
    return result
}

/**
 * Loads string resource i from the context supplied through the composer.
 */
fun stringResource(i: Int, composer: UiComposer): String {
    // The configuration local is read only for its side effect: reading a composition local ties
    // this call to that local's changes.
    composer.consume(AndroidLocals.configuration)
    return (composer.consume(AndroidLocals.context) as Context).resources.getString(i)
}

/**
 * Appends a layout element that measures through d after the modifier's existing elements.
 */
fun withLayoutModifier(
    modifier: UiModifier,
    d: MeasureBlock,
): UiModifier {
    return modifier.then(MeasureModifierElement(d))
}

/**
 * Widens the packed selection [l] over neighbouring spacing characters when
 * [expand] is set, then sends a command that collapses the cursor to the
 * range end and deletes the range.
 */
fun expandToWordBoundary(
    l: Long,
    ys1: AnnotatedText,
    expand: Boolean,
    tc2: CommandSink,
) {
    // The packed long holds start in its high 32 bits and end in its low 32 bits.
    var sel = l

    if (expand) {
        var start = ((sel shr 32).toInt())
        var end = (((sel and 4294967295L).toInt()))

        // Positions beyond either end of the text are treated as code point 10 in the checks
        // below.
        var startChar = if (start > 0)
            Character.codePointBefore(
                ys1, start
            ) else 10

        var endChar = if (end < ys1.text.length)
            Character.codePointAt(ys1, end) else 10

        // When spacing precedes the range and punctuation or a line break follows it, start walks
        // left over all spacing. In "ab  !" with range (4, 4), start moves to 3 and then 2, giving
        // (2, 4).
        if (CharClasses.isSpacing(startChar) && (CharClasses.isPunctuation(endChar) || CharClasses.isLineBreak(endChar))) {
            do {
                start -= Character.charCount(startChar)
                // Stops at the text start so codePointBefore is never asked about index 0.
                if (start == 0) break
                startChar = Character.codePointBefore(
                    ys1, start
                )
            } while (CharClasses.isSpacing(startChar))

            // The mirror case walks end right over spacing that follows the range when punctuation
            // or a line break precedes it, stopping at the text length.
            sel = ResourceHelpers.packRange(start, end)
        } else if (CharClasses.isSpacing(endChar) && (CharClasses.isPunctuation(startChar) || CharClasses.isLineBreak(startChar))) {
            while (true) {
                end += Character.charCount(endChar)
                if (end != ys1.text.length) {
                    endChar = Character.codePointAt(ys1, end)
                    if (CharClasses.isSpacing(endChar)) {
                        continue
                    }
                }
                sel = ResourceHelpers.packRange(start, end)
                break
            }
        }
    }

    // The low half is the range end. The cursor is collapsed there before deleting.
    val selectionStart = (4294967295L and sel).toInt()
    // The delete removes as many characters before the cursor as the range's length, so the range
    // is deleted. Both commands go out together as one compound command.
    val commands = arrayOf<EditCommand>(
        SetSelectionCommand(
            selectionStart,
            selectionStart
        ),
        DeleteSurroundingCommand(
            TextRanges.length(sel),
            0,
        ),
    )
    tc2.invoke(
        CompoundEditCommand(commands)
    )
}

/**
 * Reads everything from the source's reader into a new buffer and returns it. The source is closed
 * in every case.
 */
suspend fun executeWithResource(source: ResourceSource): DataBuffer {
    var cause: Throwable? = null

    try {
        val buffer = DataBuffer()
        source.reader.readInto(buffer)

        return buffer
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        Closeables.closeFinally(source, cause)
    }
}

/**
 * Reads a block of 18-byte entries, each two longs and two skipped bytes, after a 1-byte skip and
 * a 24-bit length. The block's end is always reached before returning.
 */
fun readSampleOffsets(bs: ByteReader): SeekTable {
    bs.skip(1)

    val i = bs.readUInt24()
    // The block's end position is recorded up front so the reader can be moved there whatever the
    // loop consumed.
    val count = bs.position.toLong() + i

    // A length of 40 gives 2 entries (36 bytes). The remaining 4 bytes are skipped at the end.
    val i2 = i / 18
    var jArr = LongArray(i2)
    var jArr2 = LongArray(i2)
    var sampleCount = 0

    while (sampleCount < i2) {
        val t = bs.readLong()
        // A first long of -1 ends the list early. Both arrays are trimmed to the entries already
        // read.
        if (t == -1L) {
            jArr = jArr.copyOf(sampleCount)
            jArr2 = jArr2.copyOf(sampleCount)
            break
        }

        jArr[sampleCount] = t
        jArr2[sampleCount] = bs.readLong()

        bs.skip(2)
        sampleCount++
    }

    // Skips any trailing bytes of the block, including those after an early end.
    bs.skip((count - bs.position).toInt())

    return SeekTable(
        3,
        jArr,
        jArr2,
    )
}

/**
 * Replaces unset values of [fu] with their defaults; the text direction is
 * resolved against [e].
 */
fun mergeTextStyle(
    fu: TextStyleSpec,
    e: LayoutDir,
): TextStyleSpec? {
    val spanStyle = fu.spanStyle

    // A packed value whose bits under 0xff00000000L are all zero counts as unset and takes the
    // default. Nullable fields fall back to their NONE, NORMAL or DEFAULT values.
    val resolvedSpan = SpanStyleSpec(
        if (spanStyle.foreground == ForegroundStyles.UNSPECIFIED) TextDefaults.foreground else spanStyle.foreground,
        if ((spanStyle.fontSize and 0xff00000000L) == 0L) TextDefaults.fontSize else spanStyle.fontSize,
        spanStyle.fontWeight ?: FontWeightSpec.NORMAL,
        FontStyleSpec(spanStyle.fontStyle?.value ?: 0),
        FontSynthesisSpec(spanStyle.fontSynthesis?.value ?: 65535),
        spanStyle.fontFamily ?: FontFamilySpec.DEFAULT,
        spanStyle.fontFeatureSettings ?: "",
        if ((spanStyle.letterSpacing and 0xff00000000L) == 0L) TextDefaults.letterSpacing else spanStyle.letterSpacing,
        BaselineShiftSpec((spanStyle.baselineShift?.multiplier ?: 0.0f).let { if (!it.isNaN()) it else 0.0f }),
        spanStyle.geometricTransform ?: GeometricTransform.NONE,
        spanStyle.localeList ?: PlatformLocales.instance.currentLocales(),
        if (spanStyle.background == 16L) TextDefaults.background else spanStyle.background,
        spanStyle.decoration ?: DecorationSpec.NONE,
        spanStyle.shadow ?: TextShadowSpec.NONE,
        spanStyle.platformStyle,
        spanStyle.drawStyle ?: FillDrawStyle.INSTANCE,
    )

    val paragraphStyle = fu.paragraphStyle

    // A textAlign of 0 becomes 5. textDirection 3 and 0 are resolved through the layout direction
    // ordinal and all others pass through.
    val vq = ParagraphStyleSpec(
        if (paragraphStyle.textAlign == 0) 5 else paragraphStyle.textAlign,
        when (paragraphStyle.textDirection) {
            // Direction 3 becomes 4 for ordinal 0 and 5 for ordinal 1. Direction 0 becomes 1 or 2
            // the same way. Any other ordinal returns null.
            3 -> {
                when (e.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> {
                        Branches.noWhenBranchMatched()
                        return null
                    }
                }
            }

            0 -> {
                if (e.ordinal == 0) 1 else if (e.ordinal ==
                    1
                ) 2 else {
                    Branches.noWhenBranchMatched()
                    return null
                }
            }

            else -> paragraphStyle.textDirection
        },
        if ((paragraphStyle.lineHeight and 0xff00000000L) == 0L) ParagraphDefaults.lineHeight else paragraphStyle.lineHeight,
        paragraphStyle.textIndent ?: IndentSpec.NONE,
        paragraphStyle.platformStyle,
        paragraphStyle.lineHeightStyle,
        paragraphStyle.lineBreak.takeIf { it != 0 } ?: LineBreakSpec.SIMPLE,
        paragraphStyle.hyphens.takeIf {
            it != 0
        } ?: 1,
        paragraphStyle.textMotion ?: TextMotionSpec.STATIC,
    )

    // The platform style is carried over unchanged.
    return TextStyleSpec(
        resolvedSpan,
        vq,
        fu.platformStyle,
    )
}

/**
 * The prime-time ticket bar's content by kind: 4 the countdown to the window's end while the ticket
 * can be taken, then the claim button for the ticket's state.
 */
class TicketBarContent(
    @JvmField val claimState: ClaimState,
    @JvmField val ticket: PrimeTimeTicket,
    @JvmField val onEnd: Function0<*>,
    @JvmField val onClaim: Function0<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (kind) {
            4 -> {
                val until = ticket.availableUntil
                // The countdown is emitted only while the ticket is claimable and has an end time,
                // and it comes before the button in the same content.
                if (claimState == ClaimState.Claimable && until != null) {
                    CountdownTimer(until, ticket.episodes, onEnd, c, 0)
                }
                ClaimStatusButton(claimState, onClaim, c, 0)
            }
            else -> throw IllegalStateException("No ticket bar content of kind $kind")
        }
        return Unit
    }
}

// The restart blocks: each composes its group again with the arguments it was composed with.
class ClaimButtonRestart(val status: ClaimState, val onClick: Function0<*>, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // OR-ing in bit 0 makes the called function's shouldExecute see a forced pass, so the body
        // runs instead of skipping.
        ClaimStatusButton(status, onClick, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

class ClaimButtonBarRestart(
    val state: PrimeTimeUiState, val onClaim: Function0<*>, val onEnd: Function0<*>, val modifier: UiModifier?, val changed: Int, val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ClaimButtonBar(state, onClaim, onEnd, modifier, composer as UiComposer, this.changed or 1, defaults)
        return Unit
    }
}

class ActionRowRestart(val left: Function1<*, *>, val modifier: UiModifier, val center: Function1<*, *>, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ActionRow(left, modifier, center, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

class ContentHostRestart(
    val onFirst: Function1<*, *>, val modifier: UiModifier, val onSecond: Function1<*, *>, val onThird: Function1<*, *>, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ContentHost(onFirst, modifier, onSecond, onThird, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

class MenuPopupRestart(
    val expanded: Boolean, val enabled: Boolean, val showMenu: Boolean, val isPaused: Boolean, val onPauseToggle: Function1<*, *>,
    val modifier: UiModifier, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        MenuPopup(expanded, enabled, showMenu, isPaused, onPauseToggle, modifier, composer as UiComposer, this.changed or 1)
        return Unit
    }
}

class DropDownMenuRestart(
    val modifier: UiModifier, val expandedState: ExpandState, val transformOrigin: OriginState, val scrollState: MenuScrollState,
    val shape: MenuShape, val containerColor: Long, val shadowElevation: Float, val content: ComposableLambdaHolder, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        DropDownMenuAnimated(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, shadowElevation, content,
            composer as UiComposer, this.changed or 1)
        return Unit
    }
}
