/*
 * Handles the favorites screen's actions. Opening and refreshing both put the state into
 * FavoriteLoadingState and launch FavoriteLoadTask, while a movie click is only reported to
 * analytics under the my_list screen name. Any other action is ignored.
 */
package com.briroto.video.ui.feature.favoritemovies

import subscription.AuthTracker
import profile.JoinUseCase
import analytics.MovieIdValue
import favorites.FavoriteAction
import favorites.FavoriteState
import favorites.FavoriteLoadingState
import favorites.FavoriteLoadTask
import favorites.FavoriteScreenAction
import favorites.MovieClicked
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch

class FavoriteMoviesViewModel(
    val myProfileRepository: JoinUseCase,
    private val tracking: AuthTracker
) : BaseViewModel<FavoriteState>(FavoriteState(false, false, null)) {

    fun onAction(action: FavoriteAction) {
        when (action) {
            FavoriteScreenAction.OnOpen -> {
                tracking.analytics.trackScreen("my_list", null)
                setState(FavoriteLoadingState)
                // Each open or refresh starts a new task, and nothing cancels one still running,
                // so two quick refreshes run two loads side by side.
                viewModelScope.launch(block = FavoriteLoadTask(this, null))
                return
            }

            FavoriteScreenAction.OnRefresh -> {
                // Unlike OnOpen, a refresh sends no screen-view event.
                setState(FavoriteLoadingState)
                viewModelScope.launch(block = FavoriteLoadTask(this, null))
                return
            }

            is MovieClicked -> {
                tracking.analytics.trackClick(
                    eventName = "click_movie",
                    screenName = "my_list",
                    params = mapOf("movie_id" to MovieIdValue(action.movieId))
                )
                return
            }

            else -> {}
        }
    }
}
