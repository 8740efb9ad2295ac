// Stand-in for the app's backend: answers each demand-* call from the state the server keeps in memory.
package server

import java.time.ZoneOffset
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/** An answer that is not 200: the status and a message. */
class CallError(val status: Int, message: String) : Exception(message)

/**
 * Routes each POST .../demand-NAME to the handler of its family (auth, movies, tags and actors,
 * episodes, shorts and continue watching, discover, profile, gifts, store and payment, tracking,
 * short URLs and warm-up). The caller is the account of its bearer token.
 */
class BackendDispatcher(private val state: BackendState) : HttpHandler {
    private val catalog = state.catalog

    override fun handle(exchange: HttpExchange) {
        exchange.use {
            val endpoint = it.requestURI.path.substringAfterLast('/')
            val text = it.requestBody.bufferedReader().use { reader -> reader.readText() }
            val token = it.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
            val (status, answer) = dispatch(endpoint, text, token)
            val bytes = answer.toString().toByteArray()
            it.responseHeaders.set("Content-Type", "application/json")
            it.sendResponseHeaders(status, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    /** The status and JSON answer of one call. */
    fun dispatch(endpoint: String, text: String, token: String?): Pair<Int, JsonElement> = try {
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
        200 to synchronized(state) { route(endpoint, body, token) }
    } catch (e: CallError) {
        e.status to buildJsonObject { put("error", e.message) }
    } catch (e: Exception) {
        400 to buildJsonObject { put("error", e.toString()) }
    }

    private fun route(endpoint: String, body: JsonElement, token: String?): JsonElement {
        val name = endpoint.removePrefix("demand-")
        val args = body as? JsonObject ?: JsonObject(emptyMap())
        if (name.startsWith("auth-")) return auth(name, token)
        val user = state.userFor(token)
        return when {
            name.startsWith("movie-") || name.startsWith("user-movie-") -> movies(name, args, user)
            name.startsWith("tag-") || name.startsWith("actor-") -> tagsAndActors(name, args)
            name.startsWith("episode") -> episodes(name, args, user)
            name == "shorts-get" || name == "continueWatching-get" -> watching(name, args, user)
            name.startsWith("discover-") -> discover(name, args, user)
            name.startsWith("profile-") -> profile(name, args, user)
            name.startsWith("gift-") || name.startsWith("ad-gift-") -> gifts(name, args, user)
            name.startsWith("store-") || name.endsWith("-config-get") -> store(name, args, user)
            name.endsWith("-track") -> track(name, body, user)
            name == "shortUrl-create" -> shortUrl(args)
            name == "warmup-start" -> buildJsonObject { put("ready", true); put("userId", user.id) }
            else -> throw CallError(404, "Unknown endpoint $endpoint")
        }
    }

    // Auth: a token names an account; create and link keep it, remove drops it.
    private fun auth(name: String, token: String?): JsonElement = when (name) {
        "auth-token-get" -> buildJsonObject { put("token", state.newUser().token) }
        "auth-create" -> ok(state.userFor(token))
        "auth-link" -> ok(state.userFor(token).also { it.linked = true })
        "auth-remove" -> buildJsonObject { put("removed", state.removeUser(token)) }
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    private fun ok(user: UserState) = buildJsonObject { put("userId", user.id) }

    // Movies: lists, search, details, trailer, and the caller's favorite, like, view and reminder.
    private fun movies(name: String, args: JsonObject, user: UserState): JsonElement {
        val limit = args.intOr("limit", Int.MAX_VALUE)
        return when (name) {
            "movie-get" -> libraryItem(requireMovie(args), user)
            "movie-details-get" -> {
                val movie = requireMovie(args)
                buildJsonObject {
                    put("movie", movieJson(movie))
                    put("actors", JsonArray(movie.strings("actors").mapNotNull { catalog.actor(it) }))
                    put("tags", JsonArray(movie.strings("tags").mapNotNull { catalog.tag(it) }))
                }
            }
            "movie-topScore-list" -> movieList(catalog.movies.sortedByDescending { it.double("score") }.take(limit))
            "movie-topTrending-list" -> movieList(catalog.movies.sortedByDescending { state.counters(it)[2] })
            "movie-search-list" -> {
                val query = args.str("query").orEmpty().trim()
                movieList(catalog.movies.filter {
                    query.isNotEmpty() && (it.str("title")!!.contains(query, true) || it.str("description").orEmpty().contains(query, true))
                })
            }
            "movie-recommended-list" -> movieList(related(requireMovie(args)))
            "user-movie-recommended-list" -> JsonArray(related(requireMovie(args)).map { libraryItem(it, user) })
            "user-movie-recommended-get" -> movieJson(
                catalog.movies.filter { it.str("id") !in user.viewedMovies }.maxByOrNull { it.double("score") }
                    ?: catalog.movies.maxBy { it.double("score") })
            "movie-favorite" -> {
                val id = requireMovie(args).str("id")!!
                val counters = state.counters(catalog.movie(id)!!)
                if (user.favorites.remove(id)) counters[1]-- else { user.favorites.add(id); counters[1]++ }
                userMovie(id, user)
            }
            "movie-like" -> {
                val id = requireMovie(args).str("id")!!
                val counters = state.counters(catalog.movie(id)!!)
                if (user.likes.remove(id)) counters[0]-- else { user.likes.add(id); counters[0]++ }
                userMovie(id, user)
            }
            "movie-view" -> {
                val movie = requireMovie(args)
                user.viewedMovies.add(movie.str("id")!!)
                state.counters(movie)[2]++
                JsonObject(emptyMap())
            }
            "movie-trailer-get" -> {
                val id = requireMovie(args).str("id")
                catalog.trailers.firstOrNull { it.str("movieId") == id } ?: throw CallError(404, "No trailer for $id")
            }
            "movie-upcoming-list" -> JsonArray(catalog.upcoming.map { upcoming ->
                JsonObject(upcoming + ("isReminded" to JsonPrimitive(upcoming.str("id") in user.reminders)))
            })
            "movie-upcoming-remind" -> {
                val id = args.movieId()
                if (catalog.upcoming.none { it.str("id") == id }) throw CallError(404, "No upcoming movie $id")
                if (!user.reminders.remove(id)) user.reminders.add(id!!)
                JsonObject(emptyMap())
            }
            else -> throw CallError(404, "Unknown endpoint demand-$name")
        }
    }

    private fun related(movie: JsonObject): List<JsonObject> {
        val tags = movie.strings("tags").toSet()
        val genre = (movie["genre"] as? JsonObject)?.str("key")
        return catalog.movies.filter {
            it !== movie && ((it["genre"] as? JsonObject)?.str("key") == genre || it.strings("tags").any { tag -> tag in tags })
        }
    }

    // Tags and actors.
    private fun tagsAndActors(name: String, args: JsonObject): JsonElement = when (name) {
        "tag-topTrending-list" -> JsonArray(catalog.tags.sortedByDescending { tag ->
            catalog.movies.filter { tag.str("id") in it.strings("tags") }.sumOf { state.counters(it)[2] }
        })
        "tag-movie-list" -> {
            val id = args.str("id") ?: args.str("tag_id")
            val offset = args.intOr("offset", 0)
            movieList(catalog.movies.filter { id in it.strings("tags") }.drop(offset).take(args.intOr("limit", Int.MAX_VALUE)))
        }
        "actor-details-get" -> catalog.actor(args.actorId()) ?: throw CallError(404, "No actor ${args.actorId()}")
        "actor-movie-list" -> movieList(catalog.movies.filter { args.actorId() in it.strings("actors") })
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    // Episodes: list with access, unlock by free episode, coins or an ad, views and progress.
    private fun episodes(name: String, args: JsonObject, user: UserState): JsonElement = when (name) {
        "episodes-get" -> JsonArray(catalog.episodesOf(requireMovie(args).str("id")).map { lockable(it, user) })
        "episode-access" -> episodeAccess(requireEpisode(args), user)
        "episode-purchase" -> {
            val episode = requireEpisode(args)
            val id = episode.str("id")!!
            val price = episode.int("price")
            val purchased = when {
                unlocked(episode, user) -> true
                user.coins >= price -> { user.coins -= price; user.unlockedEpisodes.add(id); true }
                else -> false
            }
            buildJsonObject {
                put("success", purchased)
                put("balance", user.coins)
                put("episode", lockable(episode, user))
            }
        }
        "episode-ad-init" -> {
            val episode = requireEpisode(args)
            if (episodeAdsWatched(episode, user) >= catalog.episodeAdDailyLimit) throw CallError(409, "No episode ads left today")
            startAd(user, "episode:" + episode.str("id"))
        }
        "episode-ad-watched" -> {
            val purpose = finishAd(args, user)
            val episode = catalog.episode(purpose.removePrefix("episode:")) ?: throw CallError(400, "Ad was not for an episode")
            user.episodeAds[episode.str("movieId")!!] = episodeAdsWatched(episode, user) + 1
            user.unlockedEpisodes.add(episode.str("id")!!)
            episodeAccess(episode, user)
        }
        "episode-view" -> {
            val episode = requireEpisode(args)
            if (!unlocked(episode, user)) throw CallError(403, "Episode ${episode.str("id")} is locked")
            user.viewedEpisodes.add(episode.str("id")!!)
            JsonObject(emptyMap())
        }
        "episode-currentTime-update" -> {
            val episode = requireEpisode(args)
            val time = args.doubleOr("current_time", args.doubleOr("currentTime", 0.0))
                .coerceIn(0.0, episode.int("duration").toDouble())
            val movieId = episode.str("movieId")!!
            val before = user.progress[movieId]?.takeIf { it.first == episode.str("id") }?.second ?: 0.0
            if (time > before) user.watchedSeconds += time - before
            user.progress.remove(movieId)
            user.progress[movieId] = episode.str("id")!! to time
            JsonObject(emptyMap())
        }
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    private fun unlocked(episode: JsonObject, user: UserState) =
        episode.int("price") == 0 || episode.str("id") in user.unlockedEpisodes

    private fun episodeAccess(episode: JsonObject, user: UserState) = buildJsonObject {
        put("episodeId", episode.str("id"))
        put("isUnlocked", unlocked(episode, user))
        put("price", episode.int("price"))
        put("balance", user.coins)
        // A locked episode's ad offer (the app's AdConfig): ads watched today for its movie and the
        // daily limit, one ad unlocks the episode, the count starts again tomorrow.
        if (!unlocked(episode, user)) putJsonObject("adConfig") {
            putJsonObject("movie") { put("current", episodeAdsWatched(episode, user)); put("limit", catalog.episodeAdDailyLimit) }
            putJsonObject("episode") { put("current", 0); put("limit", 1) }
            put("resetAt", state.today().plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString())
        }
    }

    /** The ads watched today to unlock episodes of [episode]'s movie. */
    private fun episodeAdsWatched(episode: JsonObject, user: UserState): Int {
        if (user.episodeAdsDay != state.today()) {
            user.episodeAdsDay = state.today()
            user.episodeAds.clear()
        }
        return user.episodeAds[episode.str("movieId")] ?: 0
    }

    private fun lockable(episode: JsonObject, user: UserState) = buildJsonObject {
        put("episode", episode)
        put("isLocked", !unlocked(episode, user))
        put("isViewed", episode.str("id") in user.viewedEpisodes)
    }

    // Shorts and continue watching.
    private fun watching(name: String, args: JsonObject, user: UserState): JsonElement = when (name) {
        "shorts-get" -> JsonArray(catalog.shorts.filter { catalog.movie(it.str("movieId")) != null })
        else -> JsonArray(user.progress.entries.reversed().take(args.intOr("limit", Int.MAX_VALUE)).map { (movieId, at) ->
            val episode = catalog.episode(at.first)!!
            buildJsonObject {
                put("movie", movieJson(catalog.movie(movieId)!!))
                put("progress", (at.second / episode.int("duration").coerceAtLeast(1)).coerceIn(0.0, 1.0))
            }
        })
    }

    // Discover: tabs, their blocks, and a block's movies page by page.
    private fun discover(name: String, args: JsonObject, user: UserState): JsonElement = when (name) {
        "discover-tab-list" -> JsonArray(catalog.discoverTabs.map { buildJsonObject { put("id", it.str("id")); put("title", it.str("title")) } })
        "discover-tab-get" -> {
            val id = args.str("tab_id") ?: args.str("id")
            val tab = catalog.discoverTabs.firstOrNull { it.str("id") == id } ?: throw CallError(404, "No tab $id")
            buildJsonObject {
                put("id", tab.str("id"))
                put("title", tab.str("title"))
                put("blocks", JsonArray((tab["blocks"] as JsonArray).map { block ->
                    val movies = blockMovies(block.jsonObject, emptySet())
                    JsonObject(block.jsonObject + ("movies" to movieList(movies.take(args.intOr("limit", 10)))))
                }))
            }
        }
        "discover-block-movie-list" -> {
            val id = args.str("block_id")
            val block = catalog.discoverTabs.flatMap { (it["blocks"] as JsonArray).map { b -> b.jsonObject } }
                .firstOrNull { it.str("id") == id } ?: throw CallError(404, "No block $id")
            val excluded = (args["excluded_movie_ids"] as? JsonArray)?.map { it.jsonPrimitive.content }?.toSet() ?: emptySet()
            movieList(blockMovies(block, excluded).drop(args.intOr("offset", 0)).take(args.intOr("limit", Int.MAX_VALUE)))
        }
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    private fun blockMovies(block: JsonObject, excluded: Set<String>): List<JsonObject> {
        val movies = catalog.movies.filter { it.str("id") !in excluded }
        return when (block.str("sort")) {
            "score" -> movies.sortedByDescending { it.double("score") }
            "views" -> movies.sortedByDescending { state.counters(it)[2] }
            else -> movies.sortedByDescending { it.str("releaseDate") }
        }
    }

    // Profile, avatars and favorites.
    private fun profile(name: String, args: JsonObject, user: UserState): JsonElement = when (name) {
        "profile-get" -> profileJson(user)
        "profile-update" -> {
            args.str("name")?.let { user.name = it }
            args.str("email")?.let { user.email = it }
            (args.str("avatar_id") ?: args.str("avatarId"))?.let { id ->
                if (catalog.avatars.none { it.str("id") == id }) throw CallError(400, "No avatar $id")
                user.avatarId = id
            }
            (args["settings"] as? JsonObject)?.get("isEpisodesAutoUnlockEnabled")?.jsonPrimitive?.booleanOrNull?.let { user.autoUnlock = it }
            profileJson(user)
        }
        "profile-avatars-get" -> JsonArray(catalog.avatars)
        "profile-favorites-get" -> movieList(user.favorites.reversed().mapNotNull { catalog.movie(it) }.take(args.intOr("limit", Int.MAX_VALUE)))
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    private fun profileJson(user: UserState) = buildJsonObject {
        put("id", user.id)
        put("name", user.name)
        put("email", user.email)
        put("avatar", catalog.avatars.firstOrNull { it.str("id") == user.avatarId } ?: JsonNull)
        put("coins", user.coins)
        put("isLinked", user.linked)
        put("settings", buildJsonObject { put("isEpisodesAutoUnlockEnabled", user.autoUnlock) })
    }

    // Gifts: daily check-in, ads for coins, watching bonus, prime-time ticket, one-time activities.
    private fun gifts(name: String, args: JsonObject, user: UserState): JsonElement {
        val gifts = catalog.gifts
        return when (name) {
            "gift-config-get_v2" -> buildJsonObject {
                put("oneTimeGifts", JsonArray(oneTimeGifts().filter { it.str("id") !in user.appliedActivities }))
                put("checkIn", checkIn(user))
                put("watchingBonus", watchingBonus(user))
                put("primeTimeTicket", primeTime(user))
            }
            "gift-infinityCheckin-apply" -> {
                if (user.lastCheckin == state.today()) throw CallError(409, "Already checked in today")
                val reward = claimCheckIn(user)
                buildJsonObject { put("reward", reward); put("balance", user.coins); put("day", user.checkinDay) }
            }
            "gift-ad-checkin-init" -> {
                if (user.lastCheckin != state.today()) throw CallError(409, "No check-in claimed today")
                if (checkinAdsLeft(user) <= 0) throw CallError(409, "No check-in ads left today")
                startAd(user, "checkin")
            }
            "gift-ad-checkin-watched" -> {
                if (finishAd(args, user) != "checkin") throw CallError(400, "Ad was not for the check-in")
                // A watched ad pays the day's claimed reward once more (doubles it), up to the daily limit.
                if (user.lastCheckin == state.today() && checkinAdsLeft(user) > 0) {
                    user.checkinAds++
                    user.coins += checkinRewards()[user.checkinDay - 1]
                }
                checkIn(user)
            }
            "ad-gift-config-get" -> adGiftConfig(user)
            "gift-ad-coin-init" -> {
                if (adsLeft(user) <= 0) throw CallError(409, "No coin ads left today")
                if (adDelayRunning(user)) throw CallError(409, "The next ad is not open yet")
                startAd(user, "coins")
            }
            "gift-ad-coin-watched" -> {
                if (finishAd(args, user) != "coins") throw CallError(400, "Ad was not for coins")
                if (adsLeft(user) > 0) {
                    user.adCoinsWatched++
                    user.coins += gifts.int("adCoinReward")
                    user.adCoinsDelayEnd = state.clock().plusSeconds(gifts.int("adCoinDelaySeconds").toLong())
                }
                adGiftConfig(user)
            }
            "gift-watching-apply" -> {
                val levels = (gifts["watchingBonus"] as JsonArray).map { it.jsonObject }
                val reached = levels.count { user.watchedSeconds >= it.int("minutes") * 60 }
                val reward = levels.take(reached).drop(user.watchingBonusLevel).sumOf { it.int("coins") }
                user.watchingBonusLevel = maxOf(user.watchingBonusLevel, reached)
                user.coins += reward
                buildJsonObject { put("config", watchingBonus(user)); put("bonus", reward) }
            }
            "gift-primeTime-apply" -> {
                val prime = gifts.getValue("primeTime").jsonObject
                val hour = state.clock().atZone(ZoneOffset.UTC).hour
                if (hour !in prime.int("startHour") until prime.int("endHour")) throw CallError(409, "Not prime time")
                if (user.primeTimeDay == state.today()) throw CallError(409, "Ticket already taken today")
                user.primeTimeDay = state.today()
                primeTime(user)
            }
            "gift-activity-apply" -> {
                val activity = args.str("activity") ?: args.str("type") ?: throw CallError(400, "No activity")
                val reward = oneTimeGifts().firstOrNull { it.str("id") == activity }?.int("bonus") ?: gifts.intOr("activityReward", 10)
                if (user.appliedActivities.add(activity)) user.coins += reward
                JsonObject(emptyMap())
            }
            else -> throw CallError(404, "Unknown endpoint demand-$name")
        }
    }

    /** The one-time gifts (bonus links) that a user can get once each. */
    private fun oneTimeGifts() = (catalog.gifts["oneTimeGifts"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

    private fun claimCheckIn(user: UserState): Int {
        val rewards = (catalog.gifts["checkinRewards"] as JsonArray).map { it.jsonPrimitive.int }
        val today = state.today()
        user.checkinDay = if (user.lastCheckin == today.minusDays(1)) user.checkinDay % rewards.size + 1 else 1
        user.lastCheckin = today
        val reward = rewards[user.checkinDay - 1]
        user.coins += reward
        return reward
    }

    private fun checkIn(user: UserState): JsonObject {
        val rewards = (catalog.gifts["checkinRewards"] as JsonArray).map { it.jsonPrimitive.int }
        val today = state.today()
        val done = user.lastCheckin == today
        val streak = if (done || user.lastCheckin == today.minusDays(1)) user.checkinDay else 0
        return buildJsonObject {
            put("availableAt", if (done) today.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString() else null)
            // A full streak claimed before today starts over at the first day.
            val shown = if (!done && streak == rewards.size) 0 else streak
            putJsonArray("days") {
                rewards.forEachIndexed { i, coins ->
                    val status = when {
                        i < shown -> "claimed"
                        !done && i == shown -> "claimable"
                        else -> "locked"
                    }
                    add(buildJsonObject { put("label", "${i + 1}"); put("amount", coins); put("status", status) })
                }
            }
            // The ad that doubles the day's reward: ads watched today of the daily limit.
            putJsonObject("adConfig") {
                put("shown", catalog.gifts.int("checkinAdDailyLimit") - checkinAdsLeft(user))
                put("limit", catalog.gifts.int("checkinAdDailyLimit"))
            }
        }
    }

    private fun checkinRewards() = (catalog.gifts["checkinRewards"] as JsonArray).map { it.jsonPrimitive.int }

    private fun checkinAdsLeft(user: UserState): Int {
        if (user.checkinAdsDay != state.today()) {
            user.checkinAdsDay = state.today()
            user.checkinAds = 0
        }
        return catalog.gifts.int("checkinAdDailyLimit") - user.checkinAds
    }

    private fun adsLeft(user: UserState): Int {
        if (user.adCoinsDay != state.today()) {
            user.adCoinsDay = state.today()
            user.adCoinsWatched = 0
        }
        return catalog.gifts.int("adCoinDailyLimit") - user.adCoinsWatched
    }

    /**
     * The gifts' ad offer (the app's WatchNextAd): the coins an ad pays, ads watched today, the daily limit, and
     * while the wait after a watched ad runs, its end.
     */
    private fun adGiftConfig(user: UserState) = buildJsonObject {
        val left = adsLeft(user)
        put("reward", catalog.gifts.int("adCoinReward"))
        put("watched", catalog.gifts.int("adCoinDailyLimit") - left)
        put("limit", catalog.gifts.int("adCoinDailyLimit"))
        put("adDelayEndAt", if (adDelayRunning(user)) user.adCoinsDelayEnd.toString() else null)
    }

    private fun adDelayRunning(user: UserState) = user.adCoinsDelayEnd?.isAfter(state.clock()) == true

    private fun watchingBonus(user: UserState) = buildJsonObject {
        put("watchedMinutes", (user.watchedSeconds / 60).toInt())
        putJsonArray("levels") {
            (catalog.gifts["watchingBonus"] as JsonArray).map { it.jsonObject }.forEachIndexed { i, level ->
                add(buildJsonObject {
                    put("bonus", level.int("coins"))
                    put("title", "${level.int("minutes")} min")
                    put("status", when {
                        i < user.watchingBonusLevel -> "claimed"
                        user.watchedSeconds >= level.int("minutes") * 60 -> "available"
                        else -> "locked"
                    })
                })
            }
        }
    }

    private fun primeTime(user: UserState) = JsonObject(catalog.gifts.getValue("primeTime").jsonObject +
        ("isTaken" to JsonPrimitive(user.primeTimeDay == state.today())))

    private fun startAd(user: UserState, purpose: String): JsonObject {
        val adId = UUID.randomUUID().toString()
        user.pendingAds[adId] = purpose
        return buildJsonObject { put("ad_token", adId) }
    }

    private fun finishAd(args: JsonObject, user: UserState): String {
        val adId = args.str("ad_token") ?: throw CallError(400, "No ad_token")
        return user.pendingAds.remove(adId) ?: throw CallError(400, "Unknown ad $adId")
    }

    // Store, subscription and payment config. No purchase is ever verified.
    private fun store(name: String, args: JsonObject, user: UserState): JsonElement = when (name) {
        "store-packages-get" -> JsonArray(catalog.packages)
        "store-transaction-android-verify" -> throw CallError(402, "Purchase not verified")
        "user-subscription-config-get" -> buildJsonObject { put("full_access", JsonNull) }
        "user-payment-config-get" -> buildJsonObject { put("yearly_offer", JsonNull) }
        else -> throw CallError(404, "Unknown endpoint demand-$name")
    }

    // User, marketing and watching events are kept in order.
    private fun track(name: String, body: JsonElement, user: UserState): JsonElement {
        state.events.add(buildJsonObject { put("kind", name); put("userId", user.id); put("event", body) })
        return JsonObject(emptyMap())
    }

    private fun shortUrl(args: JsonObject): JsonElement {
        val url = args.str("url") ?: args.str("link") ?: throw CallError(400, "No url")
        val key = state.shortUrls.entries.firstOrNull { it.value == url }?.key
            ?: ("s" + (state.shortUrls.size + 1)).also { state.shortUrls[it] = url }
        return buildJsonObject { put("short_url", "https://short.example/$key"); put("url", url) }
    }

    // Builders of the JSON that the app reads.
    private fun movieJson(movie: JsonObject): JsonObject {
        val counters = state.counters(movie)
        return JsonObject(movie - "actors" + mapOf(
            "likesCount" to JsonPrimitive(counters[0]),
            "favoritesCount" to JsonPrimitive(counters[1]),
            "viewsCount" to JsonPrimitive(counters[2]),
            "tags" to JsonArray(movie.strings("tags").mapNotNull { catalog.tag(it) }),
        ))
    }

    private fun movieList(movies: List<JsonObject>) = JsonArray(movies.map { movieJson(it) })

    private fun userMovie(movieId: String, user: UserState) = buildJsonObject {
        put("isLiked", movieId in user.likes)
        put("isFavorite", movieId in user.favorites)
        put("lastVisitedEpisodeId", user.progress[movieId]?.first)
        put("progress", user.progress[movieId]?.let { (episodeId, time) ->
            (time / (catalog.episode(episodeId)?.int("duration") ?: 1).coerceAtLeast(1)).coerceIn(0.0, 1.0)
        } ?: 0.0)
    }

    private fun libraryItem(movie: JsonObject, user: UserState) = buildJsonObject {
        put("details", movieJson(movie))
        put("status", userMovie(movie.str("id")!!, user))
    }

    private fun requireMovie(args: JsonObject): JsonObject =
        catalog.movie(args.movieId()) ?: throw CallError(404, "No movie ${args.movieId()}")

    private fun requireEpisode(args: JsonObject): JsonObject {
        val id = args.str("episode_id") ?: args.str("episodeId") ?: args.str("id")
        return catalog.episode(id) ?: throw CallError(404, "No episode $id")
    }

    private fun JsonObject.movieId() = str("movie_id") ?: str("movieId") ?: str("id")

    private fun JsonObject.actorId() = str("actor_id") ?: str("actorId") ?: str("id")

    private fun JsonObject.intOr(key: String, default: Int): Int =
        (this[key] as? JsonPrimitive)?.content?.toIntOrNull() ?: default

    private fun JsonObject.doubleOr(key: String, default: Double): Double =
        (this[key] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: default

    private fun JsonObject.double(key: String): Double = doubleOr(key, 0.0)
}
