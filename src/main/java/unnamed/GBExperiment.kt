/*
 * Holds one experiment definition as an immutable value: a required key and variation list plus
 * nineteen nullable settings, two of them kotlinx.serialization JSON values. Data class equality,
 * hashing and copy cover all twenty-one properties.
 */
package unnamed

data class GBExperiment(
    val key: String,
    val variations: List<*>,
    val namespace: kotlinx.serialization.json.JsonArray?,
    val hashAttribute: String?,
    val weights: List<*>?,
    val active: Boolean?,
    val coverage: Float?,
    val condition: kotlinx.serialization.json.JsonElement?,
    val parentConditions: ArrayList<*>?,
    val force: Int?,
    val hashVersion: Int?,
    val ranges: List<*>?,
    val meta: ArrayList<*>?,
    val filters: ArrayList<*>?,
    val seed: String?,
    val name: String?,
    val phase: String?,
    val fallbackAttribute: String?,
    val disableStickyBucketing: Boolean?,
    val bucketVersion: Int?,
    val minBucketVersion: Int?
)
