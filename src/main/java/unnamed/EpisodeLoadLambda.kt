/*
 * Runs one of four loading steps on a FilterViewModel, chosen by switcher: 0 fetches episodes, 1
 * the subscription, 2 the movie config, and any other value clears the stored item for the current
 * movie. Each step reads and updates the view model's state flow inside its run scope. A
 * successful episode load ends by launching a new instance with switcher 3 in viewModelScope, so
 * the clear step runs after it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EpisodeLoadLambda(
    private val viewModel: FilterViewModel,
    private val switcher: Int
) {
    private suspend fun loadEpisodes() = viewModel.run {
        val stateFlow = stateStore.flow
        episodesRepository.getEpisodes(getState().movieId).fold(
            onSuccess = { result ->
                val content = result.content
                val movieId = getState().movieId
                val check = if (result.episodes.isEmpty()) {
                    // An empty episode list is logged and turned into a failure, so it sets
                    // isError just as a failed fetch does, and the success branch can call
                    // episodes.first() on a non-empty list.
                    episodesChecker.reporting.logger.log("episodes_empty", "Episodes empty on MovieId: $movieId")
                    Result.failure<Unit>(IllegalStateException("Episodes empty on MovieId: $movieId"))
                } else {
                    Result.success(Unit)
                }
                check.fold(
                    onSuccess = {
                        contentHolder.content.value = content //загружаем контент и выставляем его в состояние
                        stateFlow.update {
                            // Items are then built up to and including the first locked episode:
                            // with statuses open, open, locked, open, lastIndex is 2 and three
                            // items are made; with none locked, lastIndex is the size and take
                            // returns every episode.
                            it.copy(isError = false, isLoading = false, content = result.content, episodes = result.episodes)
                        }
                        val episodes = result.episodes
                        // episodes up to and including the first locked one are shown
                        val lastIndex = episodes.indexOfFirst { it.access.status == EpisodeStatus.LOCKED }
                            .takeIf { it != -1 } ?: episodes.size
                        val progress = content.watchProgress
                        val selected = initialEpisodeId?.let { id ->
                            episodes.firstOrNull { it.info.id == id }?.let { found ->
                                if (found.access.status.isRestricted()) {
                                    // A restricted requested episode is replaced by the first
                                    // restricted episode in the list.
                                    episodes.firstOrNull { it.access.status.isRestricted() }
                                } else {
                                    found
                                }
                            }
                        } ?: if (progress.position.compareTo(PlaybackPosition.UNSET) != 0) {
                            // Without a matching requested id, a set watch position picks the
                            // episode named in the progress, falling back to the first; with no
                            // position, the first is taken.
                            episodes.firstOrNull { progress.episodeId != null && it.info.id == progress.episodeId }
                                ?: episodes.first()
                        } else {
                            episodes.first()
                        }
                        val items = episodes.take(lastIndex + 1).map { episode ->
                            createItem(content, episode, episode.info.id == selected.info.id)
                        }
                        getState().items?.forEach { item ->
                            playerCache().entries.remove(item.episode.info.id)?.clear()
                        }
                        items.forEach { item -> putItem(item.episode.info.id, item) }
                        stateFlow.update { it.copy(items = items, selectedEpisode = selected.info) }
                        if (getState().pendingPlay) {
                            // Before this, cache entries of the previous items are removed and
                            // cleared and the new items stored; the pending action runs only once
                            // items and selection are in state, and the flag is then cleared so it
                            // runs once.
                            runPendingAction()
                            stateFlow.update { it.copy(pendingPlay = false) }
                        }
                        viewModelScope.launch { EpisodeLoadLambda(viewModel, 3)() }
                    },
                    onFailure = {
                        stateFlow.update { it.copy(isError = true, isLoading = false) }
                    }
                )
            },
            onFailure = {
                stateFlow.update { it.copy(isError = true, isLoading = false) }
            }
        )
    }

    /**
     * A failed subscription fetch leaves the state unchanged.
     */
    private suspend fun loadSubscription() = viewModel.run {
        subscriptionRepository.getSubscription().onSuccess { subscription ->
            stateStore.flow.update { it.copy(subscription = subscription) }
        }
    }

    /**
     * On success, tracks CONFIG_LOADED and stores the config data.
     */
    private suspend fun loadMovie() = viewModel.run {
        movieRepository.getConfig().fold(
            onSuccess = { config ->
                analytics.tracker.track(TrackEvent.CONFIG_LOADED)
                stateStore.flow.update { it.copy(isError = false, config = config.data) }
            },
            onFailure = { stateStore.flow.update { it.copy(isError = false) } }
        )
    }

    /**
     * Returns whatever the chosen step returns, typed as Any.
     */
    suspend operator fun invoke(): Any = when(switcher) {
        0 -> loadEpisodes()
        1 -> loadSubscription()
        2 -> loadMovie()
        else -> viewModel.run {
            movieRepository.clearItem(getState().movieId)
        }
    }
}
