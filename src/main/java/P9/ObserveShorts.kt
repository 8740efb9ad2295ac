package P9

import com.briroto.video.ui.feature.shorts.ShortsViewModel

/** Loads the shorts into the state; the first one becomes current. */
suspend fun ShortsViewModel.observeShorts() {
    setState { copy(isLoading = true, isError = false) }
    trailersRepository.getShorts()
        .onSuccess { shorts -> setState { ShortsState(isLoading = false, isError = false, shorts = shorts, current = shorts.firstOrNull()) } }
        .onFailure { setState { copy(isLoading = false, isError = true) } }
}
