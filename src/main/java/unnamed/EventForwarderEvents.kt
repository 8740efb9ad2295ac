package unnamed

/*
 * The events that EventForwarder's kinds wrap a value into and that no other file names: each
 * holds the one value that its kind hears. No source file holds the screen that reads them.
 */

/** Kind 6: a query. */
data class SearchQueryEvent(val query: String)

/** Kind 7: a text typed. */
data class SearchTextEvent(val text: String)

/** Kind 8: a filter chosen. */
data class FilterEvent(val filter: String)

/** Kind 9: a sort order chosen. */
data class SortEvent(val sort: String)

/** Kind 12: a channel chosen. */
data class ChannelEvent(val channel: String)

/** Kind 15: a genre chosen. */
data class GenreEvent(val genre: String)

/** Kind 19: an index chosen. */
data class IndexEvent(val index: Int)

/** Default kind: a track switched on or off. */
data class SetTrackSelectedEvent(val selected: Boolean)

/** Kind 4: the connection changed (the value heard is not passed on). */
object ConnectionEvents
