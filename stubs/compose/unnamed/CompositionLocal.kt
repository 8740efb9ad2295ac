// Stand-in for Compose composition locals: keys with a default, and the map of provided values that a group sees.
package unnamed

/** A value handed down the composition without parameters; composables read it with current. */
open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    internal val default: T by lazy { defaultFactory() }

    val current: T
        @Suppress("UNCHECKED_CAST") get() = currentComposer.consume(this) as T

    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

/** A local given a value by CompositionLocalProvider. */
class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

/** The composition locals provided to a group: an unchanging map, so that each group keeps what it saw. */
class CompositionLocals2 internal constructor(private val values: Map<CompositionLocal<*>, Any?>) {
    fun read(local: CompositionLocal<*>): Any? = if (values.containsKey(local)) values[local] else local.default

    fun plus(provided: Array<out ProvidedValue<*>>): CompositionLocals2 {
        val map = HashMap(values)
        provided.forEach { map[it.compositionLocal] = it.value }
        return CompositionLocals2(map)
    }

    operator fun <T> get(local: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST") return read(local) as T
    }

    companion object {
        @JvmField val EMPTY = CompositionLocals2(emptyMap())
    }
}

/** The locals that the platform provides to every composition. */
object AndroidLocals {
    @JvmField val context = androidx.compose.runtime.staticCompositionLocalOf<android.content.Context> { error("No context given to the composition") }
    @JvmField val LOCAL_CONTEXT = context
    @JvmField val configuration = androidx.compose.runtime.compositionLocalOf<android.content.res.Configuration> { context.default.resources.configuration }
    @JvmField val RESOURCES = androidx.compose.runtime.compositionLocalOf<android.content.res.Resources> { context.default.resources }
}

/** The marker that an unfilled slot holds, under the names the code reads it by. */
object CompositionLocals {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
    @JvmField val marker: Any = Composer.Empty

    /** Pixels per dp and the font scale of the composition. */
    @JvmField val density = androidx.compose.runtime.staticCompositionLocalOf<androidx.compose.ui.unit.Density> { androidx.compose.ui.unit.Density(1f) }
}

typealias SlotMarkers = CompositionLocals
typealias ComposerSentinels = CompositionLocals
typealias RememberSentinel = CompositionLocals
typealias ComposerEmpty = CompositionLocals
typealias CompositionLocalMap = CompositionLocals2
typealias CompositionDefaults = CompositionLocals
