// Stand-in for the app's backend: the catalog that the replacement server ships (catalog.json beside it).
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Movies, episodes, tags, actors and the rest, as the JSON objects the app reads. */
class Catalog(val root: JsonObject) {
    val movies: List<JsonObject> = list("movies")
    val episodes: List<JsonObject> = list("episodes")
    val shorts: List<JsonObject> = list("shorts")
    val trailers: List<JsonObject> = list("trailers")
    val tags: List<JsonObject> = list("tags")
    val actors: List<JsonObject> = list("actors")
    val upcoming: List<JsonObject> = list("upcoming")
    val avatars: List<JsonObject> = list("avatars")
    val discoverTabs: List<JsonObject> = list("discover")
    val packages: List<JsonObject> = list("packages")
    val gifts: JsonObject = root.getValue("gifts").jsonObject
    val startCoins: Int = root.getValue("startCoins").jsonPrimitive.int
    /** How many locked episodes of one movie ads unlock a day. */
    val episodeAdDailyLimit: Int = root["episodeAdDailyLimit"]?.jsonPrimitive?.int ?: 0

    private fun list(key: String): List<JsonObject> =
        (root[key] as? JsonArray ?: JsonArray(emptyList())).map { it.jsonObject }

    fun movie(id: String?): JsonObject? = movies.firstOrNull { it.str("id") == id }

    fun episode(id: String?): JsonObject? = episodes.firstOrNull { it.str("id") == id }

    fun episodesOf(movieId: String?): List<JsonObject> =
        episodes.filter { it.str("movieId") == movieId }.sortedBy { it.getValue("number").jsonPrimitive.int }

    fun tag(id: String?): JsonObject? = tags.firstOrNull { it.str("id") == id }

    fun actor(id: String?): JsonObject? = actors.firstOrNull { it.str("id") == id }

    companion object {
        fun load(): Catalog {
            val stream = Catalog::class.java.getResourceAsStream("/server/catalog.json")
                ?: error("server/catalog.json is not on the class path")
            val text = stream.bufferedReader().use { it.readText() }
            return Catalog(Json.parseToJsonElement(text).jsonObject)
        }
    }
}

fun JsonObject.str(key: String): String? = (this[key] as? JsonElement)?.let {
    if (it is kotlinx.serialization.json.JsonPrimitive && it.isString) it.content else null
}

fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
