/*
 * Submits a request through the view model's repository and applies the outcome to its UI state,
 * or waits and then reloads the current offers.
 */
package unnamed

class RefreshLoopJob(
    val owner: OffersViewModel,
    val request: OfferRequest
) {
    suspend fun runRefresh() {
        val result = owner.repository.submit(request.id)

        // Success means the result holds no exception; both paths clear loading before the
        // callback runs.
        if (result.exceptionOrNull() == null) {
            owner.onLoadingChanged(false)
            owner.onSuccess()
            val flow = owner.uiState.state as MutableValueFlow<Any?>
            while (true) {
                // Compare-and-set loop to update state safely
                val current = flow.value
                // Only selected changes, taking request.payload; the rest of the state is copied
                // unchanged.
                val newState = (current as OffersUiState).copy(selected = request.payload)
                if (flow.compareAndSet(current, newState)) break
            }
        } else {
            owner.onLoadingChanged(false)
            owner.onFailure()
        }
    }

    suspend fun runLoop() {
        // Waits 3 seconds, then records the request and reloads the offers whose ids are in the
        // current state.
        delay(3_000L)
        owner.handledRequests = owner.handledRequests.P(request)
        // Collect the ids of the current offers
        val offers = (owner.state as OffersUiState).offers.map { it.id }
        owner.loadOffers(offers)
    }
}
