/*
 * Gives the store's loading steps, unnamed.LoadingState, the name StoreStep in S9.
 */
package S9

typealias StoreStep = unnamed.LoadingState
