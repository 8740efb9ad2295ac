package unnamed

import base.BaseViewModel

/** The graph's navigation controller, as the screens take it. */
typealias cx = SettingsViewModel

/** What a screen calls on its host when it is left. */
typealias bx = Function0<Any?>

/** A function reference (a view model's method as a screen's handler). */
typealias t34 = kotlin.reflect.KFunction<*>

/** The bound method references that the screens build. */
typealias u = ReflectedFunction

/** The state of AdUtils' view-model screen: loading, and the error that failed it. */
data class ScreenUiState(val isLoading: Boolean = false, val error: Throwable? = null)

/** What the user does on that screen: leave it, or dismiss its error. */
enum class ScreenAction { Back, DismissError }

/** The view model of AdUtils.screenWithViewModel. */
class ScreenViewModel : BaseViewModel<ScreenUiState>(ScreenUiState()) {
    /** The state holder, as the screen reads it. */
    val store get() = stateHolder

    fun dismissError() = setState { copy(error = null) }
}
