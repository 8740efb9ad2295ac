package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** Signs in with the token of a Facebook login, and shows the login's outcome on the login screen. */
interface FacebookAuthHandler {
    val scope: CoroutineScope

    /** The login screen waiting for the result, if one is shown. */
    val loginScreen: Screen?

    /** Signs in to the app with the Facebook access token. */
    suspend fun signIn(token: String)

    interface Screen {
        val viewModel: Any?
    }
}

/** Signs in with the Facebook token of a finished login. */
class FacebookLoginTask(
    private val handler: FacebookAuthHandler,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.signIn(token)
    }
}

/** The login screen's state: the error shown, and the provider whose sign-in is loading. */
data class LoginUiState(val error: String? = null, val loadingProvider: String? = null)

/** The login screen's view model: its state. */
open class LoginViewModel : ViewModel() {
    @JvmField
    val uiState = StateHolder(LoginUiState())
}

/** Messages that the screens show on a failure. */
object ErrorMessages {
    const val facebookLoginFailed = "Facebook login failed"
}
