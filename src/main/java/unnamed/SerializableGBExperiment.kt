package unnamed

/**
 * Absent fields decode to their defaults: variations to an empty list, active to true, every other
 * optional field to null.
 */
@kotlinx.serialization.Serializable
data class SerializableGBExperiment(
    val key: String,
    val variations: List<kotlinx.serialization.json.JsonElement> = ArrayList(),
    val namespace: kotlinx.serialization.json.JsonArray? = null,
    val hashAttribute: String? = null,
    val weights: List<Float>? = null,
    val active: Boolean? = true,
    val coverage: Float? = null,
    val condition: kotlinx.serialization.json.JsonElement? = null,
    val parentConditions: ArrayList<GBParentCondition>? = null,
    val force: Int? = null,
    val hashVersion: Int? = null,
    val ranges: List<@kotlinx.serialization.Serializable(with = GbBucketRange::class) GBBucketRange>? = null,
    val meta: ArrayList<GBVariationMeta>? = null,
    val filters: ArrayList<GBFilter>? = null,
    val seed: String? = null,
    val name: String? = null,
    val phase: String? = null,
    val fallbackAttribute: String? = null,
    val disableStickyBucketing: Boolean? = null,
    val bucketVersion: Int? = null,
    val minBucketVersion: Int? = null
) {
    companion object {
        // Lazily created element serializers for the list properties, indexed by property position.
        @JvmField
        val childSerializers: Array<Lazy<*>?> = arrayOf<Lazy<*>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.json.JsonElement.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(GbBucketRange()) },
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(GbParentCondition()) },
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(GbMeta()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(GbFilters()) },
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
