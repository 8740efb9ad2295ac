/*
 * Lets code in this package use the base view model, generic in its state, under the name
 * StateViewModel.
 */
package unnamed

typealias StateViewModel<S> = base.BaseViewModel<S>
