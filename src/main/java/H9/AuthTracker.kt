/*
 * Lets code in package H9 name tracking.AuthTracker simply as AuthTracker.
 */
package H9

typealias AuthTracker = tracking.AuthTracker
