/*
 * Lets code in c8 use base.BaseViewModel, the single-state view model, by name.
 */
package c8

typealias BaseViewModel<S> = base.BaseViewModel<S>
