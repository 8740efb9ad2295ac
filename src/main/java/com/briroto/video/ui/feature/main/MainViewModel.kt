/*
 * Keeps the main screen's scroll state, which begins as Initial with a null and two true flags. It
 * updates that state by passing each event from the scroll event bus to MainScrollTask.
 */
package com.briroto.video.ui.feature.main

import subscription.AuthTracker
import main.GiftsScrollListener
import main.MainScrollState
import main.MainScrollStatus
import main.MainScrollTask
import repository.SubscriptionRepository
import androidx.lifecycle.viewModelScope
import androidx.work.y_2
import base.BaseViewModel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel(
    mainScrollActionsEventBus: GiftsScrollListener,
    private val discoverRepository: y_2,
    private val mainAnalytics: AuthTracker
) : BaseViewModel<MainScrollState>(initialState = MainScrollState(MainScrollStatus.Initial, null, true, true)) {

    private val helper = SubscriptionRepository(26)

    init {
        // The bus is only read here, so the constructor parameter is not kept as a field;
        // collection stops when viewModelScope is cancelled.
        mainScrollActionsEventBus.events.asSharedFlow()
            .onEach(MainScrollTask(this, null))
            .launchIn(viewModelScope)
    }
}
