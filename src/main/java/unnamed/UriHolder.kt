package unnamed

/**
 * A holder filled field by field: a contract's URI handed out before its activity runs (the
 * camera's output file, [result]), or the edit-profile screen's backend access, which the graph
 * fills for LoadingViewModel ([demandApi] with its resources, request builder, config, action and
 * error handler).
 */
class UriHolder {
    @JvmField
    var result: Any? = null

    @JvmField
    var demandApi: DemandApi? = null

    @JvmField
    var resources: Any? = null

    @JvmField
    var requestBuilder: Any? = null

    @JvmField
    var appConfig: Any? = null

    @JvmField
    var action: Any? = null

    @JvmField
    var errorHandler: Any? = null
}
