/*
 * Lets the profile package name usecase.JoinUseCase as its own.
 */
package profile

typealias JoinUseCase = usecase.JoinUseCase
