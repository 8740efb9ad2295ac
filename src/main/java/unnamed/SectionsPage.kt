package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** A page of sections as the backend sends it: its header, and each section's type, id and data. */
@Serializable
data class RawSectionsPage(val header: JsonElement? = null, val sections: List<RawSection> = emptyList())

/** One section as sent: [data]'s shape depends on [type]. */
@Serializable
data class RawSection(val type: String, val id: String, val data: JsonElement)

/** A page of the sections the app knows (SmallGridSection, UpcomingSection, TopSection), in the page's order. */
data class SectionsPage(val header: JsonElement?, val sections: List<Any>)

/** "movies_grid_small": movies in a small grid. */
@Serializable
data class SmallGridSectionData(val movies: List<Movie>)

/** "movies_upcoming": movies to come, with what the section says about them. */
@Serializable
data class UpcomingSectionData(val movies: List<Movie>, val info: JsonElement? = null)

/** "movies_top": the top movies. */
@Serializable
data class TopSectionData(val movies: List<Movie>)

data class SmallGridSection(val id: String, val movies: List<Movie>)

data class UpcomingSection(val id: String, val movies: List<Movie>, val info: JsonElement?)

data class TopSection(val id: String, val movies: List<Movie>)

/** The app's configured JSON format. */
typealias ConfiguredJsonFormat = Json

fun <T> Json.decodeFromElement(deserializer: DeserializationStrategy<T>, element: JsonElement): T =
    decodeFromJsonElement(deserializer, element)
