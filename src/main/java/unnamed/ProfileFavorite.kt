package unnamed

/** The user's favorites are movies. */
typealias ProfileFavorite = Movie
