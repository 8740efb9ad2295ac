package unnamed

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalCoroutinesApi::class)
class AuthRepository(
    private val remote: DemandApi,
    private val logger: FlexibleWrapper,
    scope: CoroutineScope,
) {

    private val authLazy = LazyUtils.create(ClickLambda(14))

    private val events = MutableSharedFlow<Any?>()

    val eventFlow: SharedFlow<Any?> = events.asSharedFlow()

    val authState: StateFlow<AuthStatus>

    val tokenState: StateFlow<UserId?>

    /** The current Firebase user, which the authorization-status operator maps. */
    val source: StateFlow<FirebaseUser?>

    init {
        // Current Firebase user, updated on every auth state change.
        val userFlow = callbackFlow<FirebaseUser?> {
            // Firebase also calls the listener once on registration, so the flow emits the current
            // user right away.
            val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
            getAuth().addAuthStateListener(listener)
            // The listener is removed only when collection stops, which with Eagerly means when
            // the scope is cancelled.
            awaitClose { getAuth().removeAuthStateListener(listener) }
        }.stateIn(scope, SharingStarted.Eagerly, getAuth().currentUser)
        source = userFlow

        // The initial value is read from userFlow.value so authState is correct before the first
        // listener callback arrives.
        authState = userFlow
            .map { user -> if (user == null) AuthStatus.UNAUTHORIZED else AuthStatus.AUTHORIZED }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                if (userFlow.value == null) AuthStatus.UNAUTHORIZED else AuthStatus.AUTHORIZED
            )

        // mapLatest drops an unfinished mapping when a newer user arrives. The token is null
        // whenever nobody is signed in.
        tokenState = userFlow
            .mapLatest { user -> user?.uid?.let { UserId(it) } }
            .stateIn(scope, SharingStarted.Eagerly, userFlow.value?.uid?.let { UserId(it) })
    }

    suspend fun reloadUser(): Result<Unit> = runCatching {
        getAuth().signInAnonymously().await()
        Unit
    }

    suspend fun createAccount(credential: EmailCredential): Result<Unit> = runCatching {
        getAuth().createUserWithEmailAndPassword(credential.b, credential.c).await()
        Unit
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<Unit>(mapAuthException(it)) } ?: result }

    suspend fun getUser() = runCatching { remote.getProfile() }

    fun getAuth(): FirebaseAuth = authLazy.value as FirebaseAuth

    /**
     * A missing "token" key or a JSON null both end up as a failed Result, not a thrown exception.
     */
    suspend fun getToken(): Result<String> = runCatching {
        remote.getAuthToken()["token"]
            ?.jsonPrimitive
            ?.contentOrNull
            ?: throw IllegalStateException("Token is null")
    }

    suspend fun linkAccount(credential: NavigationRecord): Result<Unit> = runCatching {
        // Linking needs a signed-in user. Without one the call returns a failure.
        val user = getAuth().currentUser
            ?: throw IllegalStateException("Current user can't be null.")
        user.linkWithCredential(toAuthCredential(credential)).await()
        Unit
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<Unit>(mapAuthException(it)) } ?: result }

    /**
     * authState switches to UNAUTHORIZED through the state listener, not from here.
     */
    fun signOut(): Result<Unit> = runCatching {
        getAuth().signOut()
    }

    suspend fun refreshSession(): Result<Unit> = runCatching {
        remote.createAuth()
        Unit
    }

    // Signs in with the credential; a new user (or unknown) means SIGN_UP.
    suspend fun checkSignInMethod(credential: NavigationRecord): Result<AuthMode> = runCatching {
        // This signs the user in as a side effect, not just a check. Missing additionalUserInfo or
        // isNewUser is treated as SIGN_UP.
        getAuth().signInWithCredential(toAuthCredential(credential))
            .await()
            .additionalUserInfo
            ?.isNewUser
            ?.let { isNewUser ->
                if (isNewUser) AuthMode.SIGN_UP else AuthMode.SIGN_IN
            } ?: AuthMode.SIGN_UP
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<AuthMode>(mapAuthException(it)) } ?: result }

    suspend fun sendPasswordReset(email: String): Result<Unit> = runCatching {
        getAuth().sendPasswordResetEmail(email).await()
        Unit
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<Unit>(mapAuthException(it)) } ?: result }

    suspend fun signInWithCustomToken(authToken: String): Result<Unit> = runCatching {
        (logger.primary as Logger3).log(
            TAG, "signInWithCustomAuthToken"
        )
        getAuth().signInWithCustomToken(authToken).await()
        Unit
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<Unit>(mapAuthException(it)) } ?: result }

    suspend fun signInWithEmail(credential: EmailCredential): Result<Unit> = runCatching {
        getAuth().signInWithEmailAndPassword(credential.b, credential.c)
            .await()
        Unit
    }.let { result -> result.exceptionOrNull()?.let { Result.failure<Unit>(mapAuthException(it)) } ?: result }

    /** The credential of an existing account that waits for the user's consent to sign in with it. */
    private val pendingUser = MutableStateFlow<NavigationRecord?>(null)

    suspend fun loadPendingUser(): NavigationRecord? = pendingUser.value

    fun setPendingUser(credential: NavigationRecord?) {
        pendingUser.value = credential
    }

    /** Signs in as a guest, then makes sure the backend knows the user. */
    suspend fun joinAsGuest(): Result<Unit> = reloadUser().mapCatching { syncUser().getOrThrow() }

    /** Signs in with [credential] (the pending user's account), then syncs it with the backend. */
    suspend fun login(credential: NavigationRecord): Result<Unit> =
        checkSignInMethod(credential).mapCatching {
            pendingUser.value = null
            syncUser().getOrThrow()
        }

    /**
     * Signs in with a Google or Facebook [credential]: a signed-in user (a guest) gets it linked,
     * otherwise it signs in. When linking fails (the account exists already), the credential waits
     * as the pending user for the user's consent to sign in with it.
     */
    suspend fun signInWith(credential: NavigationRecord): Result<Unit> {
        if (getAuth().currentUser == null) return login(credential)
        return linkAccount(credential)
            .onFailure { pendingUser.value = credential }
            .mapCatching { syncUser().getOrThrow() }
    }

    fun getSession(): Session = Session(getAuth().currentUser)

    /** The subscription that the backend counts for the user. */
    suspend fun getSubscriptionConfig(): Result<MySubscriptionConfig> = runCatching { remote.getUserSubscriptionConfig() }

    /** The signed-in user as the paywalls read it; no profile when no one is signed in. */
    fun snapshot(): AuthSnapshot = AuthSnapshot(getAuth().currentUser?.let { AuthProfile(it) })

    /** The sign-in service itself, for its current user. */
    val session: FirebaseAuth
        @JvmName("session") get() = getAuth()

    /** Refreshes the user's token and syncs the user with the backend. */
    suspend fun refreshToken(): Result<Unit> = syncUser()

    /** The current sign-in: [user] is null when nobody is signed in. */
    class Session(val user: FirebaseUser?)

    suspend fun syncUser(): Result<Unit> = runCatching {
        val logger2 = logger.primary as Logger3
        logger2.log(TAG, "syncWithBackend")
        val authResult = getAuth().currentUser!!.getIdToken(true).await()
        // getIdToken(true) forces a refresh so the claims are current. A missing or non-true
        // "is_initialized" claim both lead to creating the backend user.
        val shouldCreateUser = authResult.claims["is_initialized"] != true
        (logger.primary as Logger3).log(TAG, "syncWithBackend. shouldCreateUser - $shouldCreateUser")

        if (shouldCreateUser) {
            remote.linkAuth()
        }
        Unit
    }

    companion object {

        private const val TAG = "AuthRepository"

        /**
         * Errors that no branch matches are returned unchanged.
         */
        private fun mapAuthException(error: Throwable): Throwable = when (error) {
            is AuthNetworkException -> UnknownAuthError(message = error.localizedMessage)
            is AuthTooManyRequests -> AuthRateLimited(error.message)
            is AuthInvalidCredential -> {
                if (error.errorCode == "ERROR_INVALID_EMAIL") AppException(error.localizedMessage)
                else AppException(error.localizedMessage)
            }

            is AuthUserDisabled -> AuthFailure(error.localizedMessage)

            else -> error
        }

        private fun toAuthCredential(credential: NavigationRecord): AuthCredential = when (credential) {
            is GoogleCredential -> GoogleAuthProvider.getCredential(credential.b, null)
            is FacebookCredential -> FacebookAuthProvider.getCredential(credential.b)

            is EmailCredential -> EmailAuthProvider.getCredential(
                credential.b,
                credential.c
            )
        }
    }
}
