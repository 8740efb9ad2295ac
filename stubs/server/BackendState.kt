// Stand-in for the app's backend: what the replacement server keeps in memory between calls.
package server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonObject

/** One account: its token, profile, lists, progress, coins and gift state. */
class UserState(val id: String, val token: String, var coins: Int) {
    var name: String = "Guest"
    var email: String? = null
    var avatarId: String? = null
    var linked: Boolean = false
    /** The user's settings: locked episodes bought with coins as they open. */
    var autoUnlock: Boolean = false
    val favorites = LinkedHashSet<String>()
    val likes = HashSet<String>()
    val reminders = HashSet<String>()
    val viewedMovies = LinkedHashSet<String>()
    val viewedEpisodes = HashSet<String>()
    val unlockedEpisodes = HashSet<String>()
    /** Movie id to the last episode watched and the second reached in it; latest last. */
    val progress = LinkedHashMap<String, Pair<String, Double>>()
    var watchedSeconds: Double = 0.0
    var watchingBonusLevel: Int = 0
    var checkinDay: Int = 0
    var lastCheckin: LocalDate? = null
    var adCoinsDay: LocalDate? = null
    var adCoinsWatched: Int = 0
    /** Until when the next coin ad must wait (set as an ad is watched). */
    var adCoinsDelayEnd: Instant? = null
    /** The day of [checkinAds], the check-in ads watched that day (each doubles the day's claimed reward). */
    var checkinAdsDay: LocalDate? = null
    var checkinAds: Int = 0
    /** The day of [episodeAds], and per movie the ads watched that day to unlock its episodes. */
    var episodeAdsDay: LocalDate? = null
    val episodeAds = HashMap<String, Int>()
    var primeTimeDay: LocalDate? = null
    val appliedActivities = HashSet<String>()
    /** Ads started and not yet reported watched: ad id to what the ad is for. */
    val pendingAds = HashMap<String, String>()
}

class BackendState(val catalog: Catalog) {
    private val users = HashMap<String, UserState>()
    private val nextUser = AtomicInteger(1)
    private val movieCounters = HashMap<String, IntArray>()
    val events = ArrayList<JsonObject>()
    val shortUrls = LinkedHashMap<String, String>()
    var clock: () -> Instant = { Instant.now() }

    fun today(): LocalDate = clock().atZone(ZoneOffset.UTC).toLocalDate()

    @Synchronized
    fun newUser(): UserState {
        val token = UUID.randomUUID().toString()
        val user = UserState("u" + nextUser.getAndIncrement(), token, catalog.startCoins)
        users[token] = user
        return user
    }

    /** The account of the token; a call without a known token acts for a new guest account under it. */
    @Synchronized
    fun userFor(token: String?): UserState {
        val key = token ?: ""
        return users.getOrPut(key) { UserState("u" + nextUser.getAndIncrement(), key, catalog.startCoins) }
    }

    @Synchronized
    fun removeUser(token: String?): Boolean = users.remove(token ?: "") != null

    /** likes, favorites and views of a movie, starting from the catalog's counts. */
    @Synchronized
    fun counters(movie: JsonObject): IntArray = movieCounters.getOrPut(movie.str("id")!!) {
        intArrayOf(movie.int("likesCount"), movie.int("favoritesCount"), movie.int("viewsCount"))
    }
}

internal fun JsonObject.int(key: String): Int =
    (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.content?.toDoubleOrNull()?.toInt() ?: 0
