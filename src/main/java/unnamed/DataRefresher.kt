package unnamed

/** Something the start brings up to date before it routes (the user's account, the subscriptions). */
interface DataRefresher {
    suspend fun refresh()
}
