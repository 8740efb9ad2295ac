package main

import com.briroto.video.ui.feature.main.MainViewModel
import kotlin.coroutines.Continuation

/**
 * Runs for each event on the main screen's bus: a scroll down hides the bars, a scroll up shows
 * them again; any other event leaves the state as it is.
 */
class MainScrollTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any) -> Unit {

    override suspend fun invoke(event: Any) {
        when (event) {
            MainScrollEvent.SCROLLED_DOWN -> viewModel.setState {
                copy(status = MainScrollStatus.Collapsed, lastEvent = MainScrollEvent.SCROLLED_DOWN, isTabBarVisible = false, isHeaderVisible = false)
            }
            MainScrollEvent.SCROLLED_UP -> viewModel.setState {
                copy(status = MainScrollStatus.Expanded, lastEvent = MainScrollEvent.SCROLLED_UP, isTabBarVisible = true, isHeaderVisible = true)
            }
            else -> {}
        }
    }
}
