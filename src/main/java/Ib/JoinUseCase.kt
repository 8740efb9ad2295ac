/*
 * Lets code in package Ib name usecase.JoinUseCase simply as JoinUseCase.
 */
package Ib

typealias JoinUseCase = usecase.JoinUseCase
