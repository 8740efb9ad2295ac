/*
 * Holds header value lists; getContentType looks up the lowercase "content-type" key and returns
 * its last value, or null when the key is missing or its list is empty.
 */
package unnamed

data class NetworkHeaders(
    val data: Map<String, List<String>>
) {
    fun getContentType(): String? {
        val raw = data["Content-Type".lowercase()]
        return raw?.lastOrNull()
    }

    companion object {
        val EMPTY: NetworkHeaders = NetworkHeaders(
            MapUtil.readOnly(LinkedHashMap<String, List<String>>()) as Map<String, List<String>>
        )
    }
}
