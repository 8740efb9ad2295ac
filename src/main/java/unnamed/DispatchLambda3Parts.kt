package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The app's classes that DispatchLambda3's bodies name and nothing else in the program holds, with only the members they use.
// Only kind 14 (ComposeLambdaWrapper's tap counter) is built by the program; the others' screens are not in it.

/** Who a factory product is made for. */
class FactoryOwner

/** What a factory product is made with. */
class FactoryParams

/** The defaults a factory product falls back on; instance is set once the app has them. */
class FactoryDefaults {
    companion object {
        @JvmField var instance: FactoryDefaults? = null
    }
}

/** A product made for an owner, from the defaults and the params. */
class FactoryProduct(@JvmField val owner: FactoryOwner, @JvmField val defaults: FactoryDefaults, @JvmField val params: FactoryParams)

/** Something with a scope that handles a text there (onText). */
class TextScopeOwner(@JvmField val scope: CoroutineScope, @JvmField val onText: suspend (String) -> Unit)

/** The block that hands the text to the owner's onText. */
class ScopedTaskBlock(
    private val owner: TextScopeOwner,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.onText(text)
}

/** A handler kept in a registry. */
class RegisteredHandler(@JvmField val handler: Function0<*>)

/** A list value that is replaced whole; updateState(null, v) sets it, updateState(e, v) only while it still holds e. */
class HandlerList(initial: List<RegisteredHandler>) {
    @Volatile var value: Any? = initial
        private set

    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected != null && value !== expected) return false
        value = newValue
        return true
    }
}

/** Handlers in the order they were registered; the list is read and replaced under lock. */
class HandlerRegistry {
    @JvmField val lock = Any()
    @JvmField val handlers = HandlerList(emptyList())
}

/** What a click hands on. */
class ClickPayload(@JvmField val value: Any?)

/** Where playback is, in ms. */
class PlaybackPosition(@JvmField val positionMs: Long) {
    companion object {
        /** No position (a saved progress that was never set): Media3's unset time. */
        const val UNSET = Player.TIME_UNSET
    }
}

/** What a video player logs to. */
class PlayerEnvironment(@JvmField val logger: Any?)

/** A video player and its environment. */
class VideoPlayerController(@JvmField val environment: PlayerEnvironment, @JvmField val player: Player)

/** A value as it is now. */
class SourceValue(@JvmField val value: Any?)

/** The event that a value changed to value. */
class ValueChanged(@JvmField val value: Any?)

/** A text field's text was submitted. */
class TextSubmitted(@JvmField val text: String)

/** The route DispatchLambda3 kind 14 opens after ten taps (the screen it names is not in the program). */
enum class Routes { limitRoute }

/** A product's detail, by id. */
class ProductDetail(@JvmField val productId: String)

/** The event that a product's detail was opened. */
class ProductDetailEvent(@JvmField val detail: ProductDetail)

/** The product screen's model: the product whose detail is open. */
class ProductViewModel {
    private val selectedState = MutableStateFlow<ProductDetail?>(null)
    val selected: StateFlow<ProductDetail?> = selectedState

    fun onEvent(event: ProductDetailEvent) {
        selectedState.value = event.detail
    }
}
