package unnamed

import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** The graph's navigation controller, as the screens take it. */
typealias cx = SettingsViewModel

/** What a screen calls on its host when it is left. */
typealias bx = Function0<Any?>

/** A function reference (a view model's method as a screen's handler). */
typealias t34 = kotlin.reflect.KFunction<*>

/** The bound method references that the screens build. */
typealias u = ReflectedFunction

/** The state of AdUtils' view-model screen: loading, and the error that failed it. */
data class ScreenState(val isLoading: Boolean = false, @JvmField val error: Throwable? = null) {
    companion object {
        /** The copy as Java callers make it: each bit of [mask] keeps that field of [state] (1 isLoading, 2 error). */
        @JvmStatic
        fun copy(state: ScreenState, isLoading: Boolean?, error: Throwable?, mask: Int): ScreenState =
            ScreenState(if (mask and 1 != 0) state.isLoading else isLoading!!, if (mask and 2 != 0) state.error else error)
    }
}

typealias ScreenUiState = ScreenState

/** What the user does on that screen: leave it, or dismiss its error. */
enum class ScreenAction { Back, DismissError }

/**
 * The view model of AdUtils.screenWithViewModel, also the gifts screen's rewarded-ad button
 * (GiftsState.adButtonComponent): [setLoading] tells its host about loading, [request] is the work
 * that a press starts (ScreenActionCoroutine), whose failure shows as the state's error.
 */
class ScreenViewModel @JvmOverloads constructor(
    @JvmField val setLoading: (Boolean) -> Unit = {},
    @JvmField val request: suspend () -> Unit = {},
) : BaseViewModel<ScreenUiState>(ScreenUiState()), Component {
    /** The state holder, as the screen reads it. */
    val store get() = stateHolder

    @JvmField
    val scope: CoroutineScope = viewModelScope

    fun dismissError() = setState { copy(error = null) }

    /** As a part of the gifts screen: its owner dropped it, so its work stops. */
    override fun clear() = cancelJobs()
}

/** The ad button's work: runs the view model's request, keeps its failure as the error, and ends the loading. */
class ScreenActionCoroutine(
    private val viewModel: ScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.request()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.setState { copy(error = e) }
        } finally {
            viewModel.setLoading(false)
        }
    }
}
