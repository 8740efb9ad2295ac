/*
 * A serializable session record with optional background time and per-package process summaries.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: BackgroundTime? = null,
    val processDataMap: Map<PackageName, List<ProcessSummary>>? = null
)
