package unnamed

import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * What ExpiredItemPruner works on: the items (episodes) that can be cast, the cast store (the selected item and the
 * player), the Chromecast repository's session and the sink items are buffered in. No Cast device is had here: the
 * session holds only what it is told to load, and the player plays only what it is told to play.
 */

/** An item that can be played or cast: an episode. */
typealias MediaItem = episodedata.EpisodeItem

/** The player of the cast store: the item it plays, if any. */
class CastPlayer {
    @JvmField
    val playing: MutableStateFlow<MediaItem?> = MutableStateFlow(null)

    fun playingItem(): MediaItem? = playing.value

    fun play(item: MediaItem?) {
        playing.value = item
    }
}

/** The selected item ([state]) and the [player]. */
class CastStore(selected: MediaItem, @JvmField val player: CastPlayer = CastPlayer()) {
    private val selection = MutableStateFlow(selected)

    val state: StateFlow<MediaItem> get() = selection

    fun select(item: MediaItem) {
        selection.value = item
    }
}

/** A cast session: the item loaded on the receiver, none until one is loaded. */
class CastSession {
    @JvmField
    val loadedItem: MutableStateFlow<MediaItem?> = MutableStateFlow(null)

    fun load(item: MediaItem?) {
        loadedItem.value = item
    }
}

/** The Chromecast side of the player: its current session. */
class ChromecastSdkRepository(@JvmField val session: CastSession = CastSession())

/** A collector that keeps what it is sent, in order, in its buffer until its taker reads it. */
class FlowSink : FlowCollector<Any?> {
    private val items: MutableList<Any?> = Collections.synchronizedList(ArrayList())

    fun buffer(): MutableList<Any?> = items

    override suspend fun emit(value: Any?) {
        items.add(value)
    }
}
