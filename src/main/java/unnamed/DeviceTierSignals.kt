/*
 * Holds three optional device tier values, each read from and written to its own JSON field name.
 */
package unnamed

data class DeviceTierSignals(

    @field:JsonFieldName("advertised_mem_tier")
    var advertisedMemoryTier: Int? = null,

    @field:JsonFieldName("avail_mem_tier")
    var availableMemoryTier: Int? = null,

    @field:JsonFieldName("avail_proc_tier")
    var availableProcessorsTier: Int? = null
)
