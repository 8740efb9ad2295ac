package movies

/** The player's movie repository: the app's movie repository (movies, likes, favorites, views). */
typealias LoginConfig = unnamed.PageRepository
