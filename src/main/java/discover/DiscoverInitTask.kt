package discover

import com.briroto.video.ui.feature.discover.DiscoverViewModel
import conversions.toDiscoverResult
import items.DiscoverBlockItem
import items.DiscoverItem
import items.DiscoverUpcomingItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The discover screen's first load: the first tab's blocks, then the upcoming movies as a snippet
 * beside the first block. A failed tab load shows the error; without upcoming movies the blocks
 * show alone.
 */
class DiscoverInitTask(
    private val viewModel: DiscoverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(DiscoverStatus.Loading)
        val repository = viewModel.discoverRepository
        val blocks = repository.getTabs().mapCatching { tabs ->
            val tab = tabs.firstOrNull() ?: return@mapCatching emptyList()
            repository.getTab(tab.id, BLOCK_MOVIES_LIMIT).getOrThrow().blocks
        }.getOrElse {
            viewModel.setState(DiscoverStatus.Failed)
            return
        }
        val blockItems: List<DiscoverItem> = blocks.map { DiscoverBlockItem(it.id, it.title, it.movies) }
        val upcoming = repository.getUpcoming().getOrDefault(emptyList()).map { DiscoverUpcomingItem(it) }
        // The snippet goes beside the first block, so it needs at least one block to stand after.
        val result = if (blockItems.isEmpty()) {
            blockItems.toDiscoverResult()
        } else {
            viewModel.mergeItems(blockItems, upcoming)
        }
        viewModel.setState(DiscoverStatus.Loaded(result))
    }

    private companion object {
        const val BLOCK_MOVIES_LIMIT = 10
    }
}
