package moviedata

/** A movie with its cast and tags, as the API sends it. */
typealias MovieDetails = unnamed.MovieDetails
