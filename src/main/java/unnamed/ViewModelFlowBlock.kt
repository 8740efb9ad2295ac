package unnamed

/**
 * What a view model does with each value of a flow it follows: SuspendTaskLambda's kinds under the names
 * their callers give (kind 23, the recommendations' player progress; kind 24, a page update for the item list).
 */
typealias ViewModelFlowBlock = SuspendTaskLambda

typealias ViewModelAction = SuspendTaskLambda
