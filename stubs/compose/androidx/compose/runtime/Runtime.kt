// Stand-in for androidx.compose.runtime: state, remember, effects and composition locals, on the stand-in composer (unnamed.Composer).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.RememberObserver
import unnamed.SnapshotState
import unnamed.currentComposer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

/** Marks a composable function. The stand-in has no compiler plugin: such functions are plain functions that reach the composer ambiently. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

typealias CompositionLocal<T> = unnamed.CompositionLocal<T>
typealias ProvidableCompositionLocal<T> = unnamed.CompositionLocal<T>
typealias ProvidedValue<T> = unnamed.ProvidedValue<T>

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * Remembers what calculation gives while keys stay equal. Each call site (the class of its lambda)
 * keeps its value in a group of its own, so that a branch taken differently does not read another
 * call's value.
 */
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val c = currentComposer
    c.startReplaceGroup(calculation.javaClass.name.hashCode())
    var invalid = false
    keys.forEach { invalid = c.changed(it) || invalid }
    val value = c.cache(invalid, calculation)
    c.end(false)
    return value
}
fun <T> remember(calculation: () -> T): T = remember(*arrayOf(), calculation = calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = remember(*arrayOf(key1), calculation = calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = remember(*arrayOf(key1, key2), calculation = calculation)

/** Composes content in a group of its own, told apart from its siblings by key. */
fun key(vararg keys: Any?, block: () -> Unit) {
    val c = currentComposer
    c.startMovableGroup(-1, keys.contentHashCode())
    block()
    c.end(false)
}

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = unnamed.CompositionLocal(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = unnamed.CompositionLocal(defaultFactory)

/** Composes content with the given locals provided. */
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val c = currentComposer
    c.startProviders(values)
    content()
    c.endProviders()
}

// ---- effects ----

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
}

private class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() { job?.cancel(); job = scope.launch(block = block) }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}

/** Runs effect when it enters the composition and again when a key changes; its onDispose runs when it leaves or before it runs again. */
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val c = currentComposer
    c.startReplaceGroup(effect.javaClass.name.hashCode())
    var invalid = false
    keys.forEach { invalid = c.changed(it) || invalid }
    c.cache(invalid) { DisposableEffectImpl(effect) }
    c.end(false)
}
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(*arrayOf(key1), effect = effect)

/** Launches block when it enters the composition, and again (the earlier run cancelled) when a key changes. */
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    c.startReplaceGroup(block.javaClass.name.hashCode())
    var invalid = false
    keys.forEach { invalid = c.changed(it) || invalid }
    c.cache(invalid) { LaunchedEffectImpl(c.hostScope, block) }
    c.end(false)
}
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*arrayOf(key1), block = block)

/** Runs effect after each composition that reaches it. */
fun SideEffect(effect: () -> Unit) {
    currentComposer.sideEffect(effect)
}

/**
 * A scope for the composable's own coroutines, cancelled when it leaves the composition: the app's
 * remembered scope (LazyCoroutineContext), a child of the host's scope.
 */
fun rememberCoroutineScope(): CoroutineScope {
    val c = currentComposer
    return c.cache(false) { unnamed.LazyCoroutineContext(c.hostScope.coroutineContext, EmptyCoroutineContext) }
}

// ---- flows and derived state ----

/** The flow's latest value as state; collected while this place stays in the composition. */
fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext = EmptyCoroutineContext): State<T> {
    val state = remember { mutableStateOf(initial) }
    val flow = this
    LaunchedEffect(flow, context) {
        if (context == EmptyCoroutineContext) flow.collect { state.value = it }
        else kotlinx.coroutines.withContext(context) { flow.collect { state.value = it } }
    }
    return state
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> = collectAsState(value, context)

/** State computed from other state; it is computed again whenever it is read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/** A flow of what block gives: its first value, then each new value, looked at every frame (16 ms). */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    var last = block()
    emit(last)
    while (true) {
        delay(16)
        val next = block()
        if (next != last) { last = next; emit(next) }
    }
}
