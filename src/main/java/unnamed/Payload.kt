package unnamed

/**
 * Marks the DemandApi parameter that is sent as the request's JSON body.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Payload
