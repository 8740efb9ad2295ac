package myprofile

import unnamed.ProfileData

/** The profile tab: the user's profile from the backend, and the app info a support request carries. */
data class MyProfileState(
    val isLoading: Boolean,
    val isError: Boolean,
    val profile: ProfileData?,
    val appInfo: MyProfileAppInfo?,
)

/** Who asks for support: the signed-in user's id. */
data class MyProfileAppInfo(val userId: String)

/** What the user does on the profile tab. */
sealed interface MyProfileAction

data object OnOpen : MyProfileAction

data object RetryAction : MyProfileAction

data object SupportClick : MyProfileAction

data object SignInClick : MyProfileAction

data object StoreClick : MyProfileAction

enum class ScrollAction : MyProfileAction { Up, Down }

/** Flags loading and clears the error; the loaded profile stays shown. */
object MyProfileLoadingState : (MyProfileState) -> MyProfileState {
    override fun invoke(state: MyProfileState): MyProfileState = state.copy(isLoading = true, isError = false)
}
