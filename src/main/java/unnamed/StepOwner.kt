package unnamed

/** What StepDispatchLambda drives: the steps its case index picks. */
interface StepOwner {
    suspend fun start()
    suspend fun refresh()
    suspend fun finish()
    suspend fun prepare()
}
