package unnamed

/** A typed value of an analytics event's parameter; [raw] is what reaches the analytics services. */
interface AnalyticsParam {
    val raw: Any
}

data class StringParam(@JvmField val value: String) : AnalyticsParam {
    override val raw: Any get() = value
}

data class IntParam(@JvmField val value: Int) : AnalyticsParam {
    override val raw: Any get() = value
}

data class NumberParam(@JvmField val value: Double) : AnalyticsParam {
    override val raw: Any get() = value
}

data class BooleanParam(@JvmField val value: Boolean) : AnalyticsParam {
    override val raw: Any get() = value
}

/** Collects an event's parameters in the order they are put. */
class ParamsBuilder {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): ParamsBuilder {
        params[key] = value
        return this
    }

    fun build(): Map<String, Any?> = LinkedHashMap(params)
}
