package unnamed

/**
 * Names the backend call that a DemandApi member makes; the name is the last segment of the
 * request's URL under the base URL.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Endpoint(val value: String)
