package unnamed

import java.util.UUID

/** The screens a deep link can open, by the first segment of its path. */
enum class RouteKind(val path: String) {
    HOME("home"),
    CATALOG("catalog"),
    PROFILE("profile"),
    SETTINGS("settings"),
    MOVIE("movie"),
    MOVIE_WATCH("watch"),
    SUBSCRIPTION("subscription"),
}

/** Where a deep link leads. */
sealed interface DeepLinkDestination

object HomeDestination : DeepLinkDestination

object CatalogDestination : DeepLinkDestination

object ProfileDestination : DeepLinkDestination

object SettingsDestination : DeepLinkDestination

object SubscriptionDestination : DeepLinkDestination

/** A movie's details. */
data class MovieDestination(val movieId: String) : DeepLinkDestination

/** A movie's player. */
data class MovieWatchDestination(val movieId: String) : DeepLinkDestination

/** A token the link signs in with first (customAuthToken), and whether to do so even when signed in (forceAuth). */
data class AuthOverride(val customToken: String, val forceAuth: Boolean)

/** A parsed deep link: an id for its handling, where it leads, its sign-in override and its query parameters. */
data class DeepLink(
    val correlationId: UUID,
    val destination: DeepLinkDestination,
    val auth: AuthOverride?,
    val queryParams: Map<String, String>?,
)

/** A deep link as the sign-in step that runs its auth override hands it on (SwitchSuspendLambda kind 11). */
typealias DeepLinkRequest = DeepLink

/** A link's auth override, whose token signs in. */
typealias DeepLinkToken = AuthOverride
