package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A lambda shared by InternalUtils, kept by its kind: 12 is the image painter's default state transform (the state as it is). */
class SharedLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        12 -> value
        else -> throw IllegalStateException("No shared lambda of kind $kind")
    }
}

/** Comparators by kind: 22 orders lazy items by their index. */
class ComparatorLambda(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        22 -> (a as LazyItem).index.compareTo((b as LazyItem).index)
        else -> throw IllegalStateException("No comparator of kind $kind")
    }
}

// kind 1: the option sheet's launched effect: tells that the sheet was shown.
class LaunchCallback(
    @JvmField val onShown: Function0<*>,
    continuation: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope?, Continuation2?, Any?> {

    override fun create(value: Any?, completion: Continuation2?): Continuation2? = LaunchCallback(onShown, completion, kind)

    override fun invoke(p1: CoroutineScope?, p2: Continuation2?): Any? = (create(p1, p2) as LaunchCallback).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        onShown.invoke()
        return Unit
    }
}

/** Semantics blocks by kind: 26 marks the node as a button. */
class SemanticsLambda(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (kind) {
            26 -> (receiver as? SemanticsValues)?.set(SemanticsProps.ROLE, RoleValue(0))
            else -> throw IllegalStateException("No semantics block of kind $kind")
        }
    }
}

/** Composable wrappers by kind: 4 centres the content in a box. */
class ContentWrapperLambda(@JvmField val content: Function2<*, *, *>, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            4 -> {
                val c = composer as Composer
                emitNode("Box", Modifier3) {
                    @Suppress("UNCHECKED_CAST")
                    (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
                }
            }
            else -> throw IllegalStateException("No content wrapper of kind $kind")
        }
        return Unit
    }
}

/** Reads a source by kind: 0 its state's current value; 1 a lazy list's visible keys; 8 a text field's last layout result. */
class StateReader(@JvmField val source: Any, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as ObservedState).state.currentValue()
        1 -> (source as ListState).visibleKeys.value
        8 -> (source as TextLayoutState).currentResult()?.result
        else -> throw IllegalStateException("No reader of kind $kind")
    }
}

/** Flow operators by kind: 8 passes on the values of flow that differ from the last one in ref (first the value it holds). */
class FlowOperatorLambda(@JvmField val kind: Int, @JvmField val flow: Flow<Any?>, @JvmField val ref: ValueRef) : OperatorBody {
    override suspend fun run(collector: FlowCollector<Any?>) {
        when (kind) {
            8 -> {
                collector.emit(ref.value)
                flow.collect { value ->
                    if (value != ref.value) {
                        ref.value = value
                        collector.emit(value)
                    }
                }
            }
            else -> throw IllegalStateException("No flow operator of kind $kind")
        }
    }
}
