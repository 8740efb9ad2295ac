package unnamed

/**
 * A backend call that has not run yet: DemandApi members that are not suspending return one, and
 * the caller awaits it or enqueues it.
 */
typealias mq0<T> = retrofit2.Call<T>
