package favorites

/** What the my-list screen asks of its view model. */
sealed interface FavoriteAction

sealed interface FavoriteScreenAction : FavoriteAction {
    /** The screen opened: the list loads and the visit is counted. */
    object OnOpen : FavoriteScreenAction

    /** The user pulled to refresh: the list loads again. */
    object OnRefresh : FavoriteScreenAction
}

/** A movie of the list was tapped. */
data class MovieClicked(val movieId: String) : FavoriteAction
