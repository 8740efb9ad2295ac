// Stand-in for Customer.io data pipelines' module settings, and the short names of the served Segment core's configuration types.
package unnamed

import com.segment.analytics.kotlin.core.platform.policies.FlushPolicy
import kotlinx.serialization.json.JsonObject

/** Segment's configuration, as the pipeline's setup callback fills it. */
typealias AnalyticsSetup = com.segment.analytics.kotlin.core.Configuration
typealias HttpRequestFactory = com.segment.analytics.kotlin.core.RequestFactory

/** The data pipelines module's settings that are handed on to Segment's configuration. */
class PipelineOptions(
    @JvmField val flushAt: Int,
    @JvmField val flushInterval: Int,
    @JvmField val flushPolicies: List<FlushPolicy>,
    @JvmField val trackLifecycle: Boolean,
    @JvmField val apiHost: String,
    @JvmField val cdnHost: String,
)

object PipelineDefaults {
    /** The "Customer.io Data Pipelines" destination's settings: none of its own, it reads the configuration. */
    @JvmField val destinationSettings: JsonObject = JsonObject(emptyMap())
}
