/*
 * Backs the discover feed. Init sets the status to Idle and launches DiscoverInitTask. mergeItems
 * folds a batch of new items into the current list as a single placeholder entry at a fixed slot
 * and returns the result as a DiscoverResult.
 */
package com.briroto.video.ui.feature.discover

import marketing.ActivityLauncher
import subscription.AuthTracker
import discover.DiscoverState
import discover.DiscoverStatus
import discover.DiscoverInitTask
import repository.SubscriptionRepository
import conversions.toDiscoverResult
import androidx.lifecycle.viewModelScope
import androidx.work.y_2
import base.BaseViewModel
import items.DiscoverItem
import items.DiscoverPlaceholder
import main.GiftsScrollListener
import results.DiscoverResult
import kotlinx.coroutines.launch

class DiscoverViewModel(
    val discoverRepository: y_2,
    private val marketingRepository: ActivityLauncher,
    private val tracking: AuthTracker,
    private val mainScrollActionsEventBus: GiftsScrollListener,
) : BaseViewModel<DiscoverState>(initialState = DiscoverState(false, false, null)) {

    private val helper = SubscriptionRepository(26)
    private val productCount = 9
    private val snippetPosition = 1

    private var isFirstLoad = true

    init {
        setState(DiscoverStatus.Idle)
        viewModelScope.launch(block = DiscoverInitTask(this, null))
    }

    /**
     * Example with snippetPosition 1: current [A, B] plus new [X] gives [A, P(X), B]. A later
     * batch [Y] replaces that slot to give [A, P(Y), B], and an empty batch then gives [A, B].
     */
    fun mergeItems(
        currentList: List<DiscoverItem>,
        newItems: List<DiscoverItem>
    ): DiscoverResult {
        // 1. Remove old placeholder if it exists
        val newMergedList = if (newItems.isEmpty()) {
            currentList.filter { it !is DiscoverPlaceholder }
        } else {
            // 2. New placeholder
            val newPlaceholder = DiscoverPlaceholder(newItems.toDiscoverResult())

            val mutable = currentList.toMutableList()
            val targetIndex = snippetPosition

            // 3. Insert or replace
            if (currentList.any { it is DiscoverPlaceholder }) {
                // Overwrites whatever sits at index 1, so it relies on the existing placeholder
                // having been inserted there by this method.
                mutable[targetIndex] = newPlaceholder
            } else {
                // Inserting at index 1 needs currentList to hold at least one item.
                mutable.add(targetIndex, newPlaceholder)
            }
            mutable
        }

        return newMergedList.toDiscoverResult()
    }
}
