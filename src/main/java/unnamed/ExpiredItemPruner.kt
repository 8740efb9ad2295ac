/*
 * When the player is playing the store's selected item, and the session has no loaded item or the
 * selection equals currentItem, every item in itemsFlow is added to the sink buffer and the cache
 * keeps only the selected id's entry.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.compose.runtime.State

class ExpiredItemPruner(
  val store:       CastStore,
  val repository:  ChromecastSdkRepository,
  val currentItem: MediaItem,
  val itemCache:   MutableObjectFloatMap<String>,
  val itemsFlow:   State<List<MediaItem>>,
  val itemSink:    FlowSink
) {

  fun prune() {
    val state = store.state
    if (store.player.playingItem() == state.value &&
      (repository.session.loadedItem.value == null || state.value == currentItem)) {
      for (item in itemsFlow.value) {
        itemSink.buffer().add(item)
      }
      // Keep only the entry that belongs to the selected item
      itemCache.removeIf { key, _ -> key != state.value.id }
    }
  }

}
