/*
 * Describes an experiment as a kotlinx serialization data class with key as its only required
 * field and variations kept as raw JSON elements. Every other field has a default, so JSON without
 * those keys still decodes. The companion holds list serializers that are created on first use.
 */
package unnamed

/**
 * Absent keys take the constructor defaults: an empty variations list, active set to true, and
 * null for all the rest. ranges goes through FloatRangeListSerializer instead of the default list
 * serializer.
 */
@kotlinx.serialization.Serializable
data class SerializableGBExperiment(
    @JvmField val key: String,
    @JvmField val variations: List<kotlinx.serialization.json.JsonElement> = ArrayList(),
    @JvmField val namespace: kotlinx.serialization.json.JsonArray? = null,
    @JvmField val hashAttribute: String? = null,
    @JvmField val weights: List<Float>? = null,
    @JvmField val active: Boolean? = true,
    @JvmField val coverage: Float? = null,
    @JvmField val condition: kotlinx.serialization.json.JsonElement? = null,
    @JvmField val parentConditions: ArrayList<GBParentCondition>? = null,
    @JvmField val force: Int? = null,
    @JvmField val hashVersion: Int? = null,
    @JvmField val ranges: @kotlinx.serialization.Serializable(with = FloatRangeListSerializer::class) List<GBBucketRange>? = null,
    @JvmField val meta: ArrayList<GBVariationMeta>? = null,
    @JvmField val filters: ArrayList<GBFilter>? = null,
    @JvmField val seed: String? = null,
    @JvmField val name: String? = null,
    @JvmField val phase: String? = null,
    @JvmField val fallbackAttribute: String? = null,
    @JvmField val disableStickyBucketing: Boolean? = null,
    @JvmField val bucketVersion: Int? = null,
    @JvmField val minBucketVersion: Int? = null
) {
    /**
     * PUBLICATION mode lets concurrent first reads each build a serializer, but only one is stored
     * and then returned to every caller. Null slots hold no cached serializer.
     */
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
