// Stand-in for the GrowthBook SDK's experiment-run names as ServiceBridge (the experiment evaluator) uses them: they are the evaluated models, the hashing helper, the condition evaluator and the feature evaluator already here, under those names.
package unnamed

import kotlinx.serialization.json.JsonArray

/** An experiment as the evaluator runs it. */
typealias Experiment = ExperimentSchema

/** Only an explicit false stops an experiment. */
val ExperimentSchema.isActive: Boolean?
    get() = active

/** What running an experiment gave a user. */
typealias ExperimentResult = ExperimentResultSchema

object ExperimentResults {
    /** A result, with its fields in the order the evaluator gives them. */
    @JvmStatic
    fun create(
        inExperiment: Boolean,
        variationId: Int,
        value: ConfigValue?,
        hashAttribute: String?,
        hashValue: String?,
        key: String?,
        name: String?,
        bucket: Float?,
        passthrough: Boolean?,
        hashUsed: Boolean?,
        featureId: String?,
        stickyBucketUsed: Boolean?,
    ): ExperimentResult = ExperimentResultSchema(
        inExperiment, variationId, value, hashAttribute, hashValue, featureId, key, bucket, hashUsed, passthrough, name,
        stickyBucketUsed
    )
}

/** The value of an experiment without variations: none. */
val NullValue: ConfigValue? = null

/** A variation's meta: its key, name and whether it passes through. */
typealias VariationMeta = GBVariationMeta

/** A namespace's id and range, or any three values. */
typealias ValueTriple<A, B, C> = Triple<A, B, C>

/** A condition as an object of attribute paths to what they must match. */
typealias ObjectValue = b63

/** The condition evaluator. */
typealias ConditionEvaluator = o53

fun o53.evaluate(attributes: Map<*, *>, condition: b63, savedGroups: Map<*, *>?): Boolean = l(attributes, condition, savedGroups)

/** The feature evaluator over a context (with attribute overrides). */
fun FeatureEvaluator(context: EvaluationContext, overrides: Map<String, Any?>): VariantHolder = VariantHolder(context, overrides)

/** Where a feature's value came from, as a feature result names it. */
object FeatureSource {
    @JvmField val cyclicPrerequisite: String = x53.cyclicPrerequisite.name
}

/** The features on the evaluation stack. */
val EvaluationContext.evaluationStack: StackContext
    get() = stackContext

var StackContext.keys: MutableSet<String>
    get() = value
    set(keys) {
        value = keys
    }

/** What tells whether an experiment's result was already reported. */
val EvaluationContext.trackingCache: ExperimentHelper
    get() = gbExperimentHelper

/** Whether [experiment]'s [result] was already reported; marks it reported. */
fun ExperimentHelper.isTracked(experiment: ExperimentSchema, result: ExperimentResultSchema): Boolean = t(experiment, result)

/** Hashing and bucketing of users. */
typealias ExperimentUtils = n63

/** The hash attribute (the given one or "id") and the user's value of it as text ("" when missing), overrides first. */
fun n63.getHashAttribute(attribute: String?, attributes: Map<*, *>, overrides: Map<*, *>): Pair<String, String> {
    val value = n63.w(attribute, attributes, overrides)
    return Pair(value.a, value.b?.toString() ?: "")
}

fun n63.isFilteredOut(filters: Any, attributes: Map<*, *>, context: EvaluationContext): Boolean = n63.B(filters, attributes, context)

fun n63.hash(value: String, version: Int?, seed: Any?): Float? = n63.y(value, version, seed)

/** Whether [n] lies in [range] (a pair of start, inclusive, and end, exclusive). */
fun n63.inRange(n: Float, range: Pair<*, *>): Boolean =
    n >= (range.first as Number).toFloat() && n < (range.second as Number).toFloat()

/** Equal weights for [count] variations (none for zero). */
fun n63.equalWeights(count: Int): List<Float> = if (count <= 0) emptyList() else List(count) { 1.0f / count }
