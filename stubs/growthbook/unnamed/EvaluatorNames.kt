// Stand-in for the GrowthBook SDK's feature evaluator parts as the evaluator names them: result sources, features and rules, parent conditions, tracks, the condition evaluator, hashing and bucketing; experiments run through ServiceBridge.runExperiment.
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/** Where a feature's value came from. */
enum class x53 { unknownFeature, defaultValue, force, override, experiment, prerequisite, cyclicPrerequisite }

/** A boolean feature value (a). */
val ConfigBoolean.a: Boolean
    get() = value

/** A number feature value (a). */
val ConfigNumber.a: Number
    get() = value

/** The evaluation context: features (b), user context (c), saved groups (d), tracking callback (f), experiment helper (g), stack (h). */
val EvaluationContext.b: Map<String, Any?>
    get() = features
val EvaluationContext.c: UserContext
    get() = userContext
val EvaluationContext.d: LinkedHashMap<String, Any?>?
    get() = savedGroups
val EvaluationContext.f: TrackingCallback
    get() = trackingCallback
val EvaluationContext.g: ExperimentHelper
    get() = gbExperimentHelper
val EvaluationContext.h: StackContext
    get() = stackContext

/** The user's attributes. */
val UserContext.a: Map<String?, Any?>
    get() = attributes

/** The features on the evaluation stack. */
var StackContext.a: MutableSet<String>
    get() = value
    set(features) {
        value = features
    }

/** Whether the experiment and result were already reported; marks them reported. */
fun ExperimentHelper.t(experiment: ExperimentSchema?, result: ExperimentResultSchema?): Boolean {
    val key = experiment?.key + ":" + result?.variationId
    return !trackedExperiments.add(key)
}

/** A feature: its default value (a) and its rules (b). */
val JsonSchema.a: ConfigValue?
    get() = defaultValue
val JsonSchema.b: List<*>?
    get() = rules

/**
 * A feature rule, its fields lettered in the order the rule declares them (as DirectBootUtils.toJsonSchema
 * builds it): id (a), condition (b), parent conditions (c), coverage (d), forced value (e), variations (f),
 * key (g), weights (h), namespace (i), hash attribute (j), hash version (k), range (l), ranges (m), meta (n),
 * filters (o), seed (p), name (q), phase (r), fallback attribute (s), sticky bucketing off (t), bucket
 * version (u), minimum bucket version (v), tracks (w).
 */
val RuleSchema.a: String? get() = id
val RuleSchema.b: JsonElement? get() = condition
val RuleSchema.c: ArrayList<GBParentCondition>? get() = parentConditions
val RuleSchema.d: Float? get() = coverage
val RuleSchema.e: ConfigValue? get() = force
val RuleSchema.f: List<*>? get() = variations
val RuleSchema.g: String? get() = key
val RuleSchema.h: List<Float>? get() = weights
val RuleSchema.i: JsonArray? get() = namespace
val RuleSchema.j: String? get() = hashAttribute
val RuleSchema.k: Int? get() = hashVersion
val RuleSchema.l: GBBucketRange? get() = range
val RuleSchema.m: List<GBBucketRange>? get() = ranges
val RuleSchema.n: ArrayList<GBVariationMeta>? get() = meta
val RuleSchema.o: ArrayList<GBFilter>? get() = filters
val RuleSchema.p: String? get() = seed
val RuleSchema.q: String? get() = name
val RuleSchema.r: String? get() = phase
val RuleSchema.s: String? get() = fallbackAttribute
val RuleSchema.t: Boolean? get() = disableStickyBucketing
val RuleSchema.u: Int? get() = bucketVersion
val RuleSchema.v: Int? get() = minBucketVersion
val RuleSchema.w: List<TrackSchema>? get() = tracks

/** A parent condition: the parent feature's id (a), the condition on its value (b), and whether it gates (c). */
val GBParentCondition.a: String
    get() = id
val GBParentCondition.b: JsonObject
    get() = condition
val GBParentCondition.c: Boolean?
    get() = gate

/** A rule's track: the experiment (a) and its result (b). */
val TrackSchema.a: ExperimentSchema?
    get() = experiment
val TrackSchema.b: ExperimentResultSchema?
    get() = result

/** An experiment's result: whether the user is in it (a), its value (c), whether it passes through (i). */
val ExperimentResultSchema.a: Boolean get() = inExperiment
val ExperimentResultSchema.c: ConfigValue? get() = value
val ExperimentResultSchema.i: Boolean? get() = passthrough

/** The experiment evaluator over a context: ServiceBridge's runExperiment. */
fun s53(context: EvaluationContext): ServiceBridge = ServiceBridge(context)

fun ServiceBridge.q(experiment: ExperimentSchema, attributeOverrides: Map<String, Any?>, featureId: String): ExperimentResultSchema =
    runExperiment(experiment, attributeOverrides, featureId)

/** A condition object: attribute paths to expected values or operator objects. */
class b63(@JvmField val a: Map<String, Any?>)

/** Turns a condition (JSON object or condition) into a condition object; anything else gives null. */
fun ei9.y(element: Any?): Any? = when (element) {
    is b63 -> element
    is JsonObject -> b63(element)
    is Map<*, *> -> b63(element.entries.associate { (key, value) -> key.toString() to value })
    else -> null
}

/** An attribute and the value it has for the user (as text, empty when missing). */
class HashAttributeValue(@JvmField val a: String, @JvmField val b: Any?)

/**
 * The condition evaluator: l tells whether attributes meet a condition ($and, $or, $nor, $not
 * and, per attribute path, a value or operators $eq, $ne, $in, $nin, $exists, $gt, $gte, $lt, $lte,
 * $inGroup, $notInGroup).
 */
class o53(private val kind: Int) {
    fun l(attributes: Map<*, *>, condition: b63, savedGroups: Map<*, *>?): Boolean =
        condition.a.all { (key, expected) ->
            when (key) {
                "\$and" -> list(expected).all { l(attributes, asCondition(it), savedGroups) }
                "\$or" -> list(expected).let { it.isEmpty() || it.any { c -> l(attributes, asCondition(c), savedGroups) } }
                "\$nor" -> list(expected).none { l(attributes, asCondition(it), savedGroups) }
                "\$not" -> !l(attributes, asCondition(expected), savedGroups)
                else -> matches(path(attributes, key), plain(expected), savedGroups)
            }
        }

    private fun asCondition(value: Any?): b63 = ei9.y(value) as? b63 ?: b63(emptyMap())

    private fun list(value: Any?): List<Any?> = when (val v = plain(value)) {
        is List<*> -> v
        else -> emptyList()
    }

    private fun path(attributes: Map<*, *>, key: String): Any? {
        var current: Any? = attributes
        for (part in key.split('.')) {
            current = (plain(current) as? Map<*, *>)?.get(part) ?: return null
        }
        return plain(current)
    }

    private fun matches(actual: Any?, expected: Any?, savedGroups: Map<*, *>?): Boolean {
        if (expected is Map<*, *> && expected.keys.all { it.toString().startsWith("\$") }) {
            return expected.all { (operator, operand) -> apply(operator.toString(), actual, plain(operand), savedGroups) }
        }
        return same(actual, expected)
    }

    private fun apply(operator: String, actual: Any?, operand: Any?, savedGroups: Map<*, *>?): Boolean = when (operator) {
        "\$eq" -> same(actual, operand)
        "\$ne" -> !same(actual, operand)
        "\$in" -> list(operand).any { same(actual, plain(it)) }
        "\$nin" -> list(operand).none { same(actual, plain(it)) }
        "\$exists" -> (actual != null) == (operand == true)
        "\$gt" -> compare(actual, operand)?.let { it > 0 } ?: false
        "\$gte" -> compare(actual, operand)?.let { it >= 0 } ?: false
        "\$lt" -> compare(actual, operand)?.let { it < 0 } ?: false
        "\$lte" -> compare(actual, operand)?.let { it <= 0 } ?: false
        "\$inGroup" -> list(savedGroups?.get(operand.toString())).any { same(actual, plain(it)) }
        "\$notInGroup" -> list(savedGroups?.get(operand.toString())).none { same(actual, plain(it)) }
        "\$not" -> !matches(actual, operand, savedGroups)
        else -> false
    }

    private fun compare(actual: Any?, operand: Any?): Int? = when {
        actual is Number && operand is Number -> actual.toDouble().compareTo(operand.toDouble())
        actual is String && operand is String -> actual.compareTo(operand)
        else -> null
    }

    private fun same(actual: Any?, expected: Any?): Boolean =
        if (actual is Number && expected is Number) actual.toDouble() == expected.toDouble() else actual == expected

    /** A JSON element or feature value as a plain value (text, number, boolean, list, map). */
    private fun plain(value: Any?): Any? = when (value) {
        null, JsonNull -> null
        is JsonPrimitive -> if (value.isString) value.content else value.booleanOrNull ?: value.doubleOrNull ?: value.content
        is JsonArray -> value.map { plain(it) }
        is JsonObject -> value
        is b63 -> value.a
        is ConfigString -> value.value
        is ConfigBoolean -> value.value
        is ConfigNumber -> value.value
        is ConfigArray -> value.value.map { plain(it) }
        else -> value
    }
}

/** Hashing and bucketing of users. */
object n63 {
    /** Whether the [filters] (a list of GBFilter) leave the user out. */
    @JvmStatic
    fun B(filters: Any, attributes: Map<*, *>, context: EvaluationContext): Boolean {
        for (filter in filters as List<*>) {
            filter as GBFilter
            val hashValue = G(attributes[filter.attribute ?: "id"]) ?: return true
            if (hashValue.isEmpty()) return true
            val bucket = y(hashValue, filter.hashVersion ?: 2, filter.seed) ?: return true
            if (filter.ranges.none { bucket >= it.first && bucket < it.second }) return true
        }
        return false
    }

    /**
     * The user's hash of [value] with [seed]: version 2 hashes twice and gives 0..1 in steps of
     * 1/10000, version 1 in steps of 1/1000; other versions give null.
     */
    @JvmStatic
    fun y(value: String, version: Int?, seed: Any?): Float? = when (version) {
        2 -> (fnv1a32(fnv1a32(seed.toString() + value).toString()) % 10000L).toFloat() / 10000f
        1 -> (fnv1a32(value + seed.toString()) % 1000L).toFloat() / 1000f
        else -> null
    }

    /** The hash attribute (the [attribute] or "id") and its value, overrides first. */
    @JvmStatic
    fun w(attribute: String?, attributes: Map<*, *>, overrides: Map<*, *>): HashAttributeValue {
        val key = attribute ?: "id"
        val value = overrides[key] ?: attributes[key]
        return HashAttributeValue(key, G(value) ?: "")
    }

    /** Whether a bucket falls within the range (from its start, inclusive, to its end, exclusive). */
    @JvmStatic
    fun z(bucket: Float, range: GBBucketRange): Boolean = inRange(bucket, range)

    /** A value as text (null for null and JSON null). */
    @JvmStatic
    fun G(value: Any?): String? = when (value) {
        null, JsonNull -> null
        is JsonPrimitive -> value.content
        is ConfigString -> value.value
        is ConfigBoolean -> value.value.toString()
        is ConfigNumber -> value.value.toString()
        is JsonElement -> value.toString()
        else -> value.toString()
    }

    private fun fnv1a32(text: String): Long {
        var hash = 0x811c9dc5L
        for (ch in text) {
            hash = hash xor ch.code.toLong()
            hash = (hash * 0x01000193L) and 0xFFFFFFFFL
        }
        return hash
    }
}

/** A map's value for a key (missing: NoSuchElementException). */
fun eo4.c(key: String, map: Map<String, Any?>): Any? = map.getValue(key)

/** A map to add to. */
@Suppress("UNCHECKED_CAST")
fun eo4.l(map: Map<*, *>): MutableMap<Any?, Any?> = map as MutableMap<Any?, Any?>
