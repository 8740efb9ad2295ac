package unnamed

import com.google.firebase.auth.FirebaseUser

/** The signed-in user at one moment (AuthRepository.snapshot). */
class AuthSnapshot(val profile: AuthProfile?)

class AuthProfile(val user: FirebaseUser) {
    /** True for a guest (an anonymous account), who must sign in before buying on the web. */
    fun isEnabled(): Boolean = user.isAnonymous
}
