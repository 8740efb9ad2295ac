/*
 * Gives MovieDetails a second name, MovieSummary; both mean the one type.
 */
package unnamed

typealias MovieSummary = MovieDetails
