/*
 * Lets this package use base.BaseViewModel under its own name, keeping its state type parameter S.
 */
package unnamed

typealias BaseViewModel<S> = base.BaseViewModel<S>
