/*
 * Declares an abstract runner whose subclasses supply execute and cancel.
 */
package unnamed

abstract class AbstractRunner {
    abstract fun execute(params: RunnerParams)
    abstract fun cancel()
    open suspend fun runWithCallback(params: RunnerParams): Any {
        execute(params)
        throw NullPointerException()
    }
}
