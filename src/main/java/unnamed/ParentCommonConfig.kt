/*
 * Holds four config values, each field bound through @field:JsonName to the snake_case key beside
 * it.
 */
package unnamed

data class ParentCommonConfig(
    @field:JsonName("nofill_urls")
    val noFillUrls: List<String>,
    @field:JsonName("refresh_interval")
    val refreshIntervalInSeconds: Long,
    @field:JsonName("gws_query_id")
    val gwsQueryId: String,
    @field:JsonName("response_info_extras")
    val responseInfoExtras: ResponseExtras,
)
