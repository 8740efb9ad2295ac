/*
 * Lets code name the MovieTrailer type by the shorter name Trailer.
 */
package unnamed

typealias Trailer = MovieTrailer
