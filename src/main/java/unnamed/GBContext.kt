/*
 * Holds an enabled flag, attribute and forced-variation maps, and a tracking callback, plus
 * sticky-bucket and saved-group fields. equals, hashCode and toString also cover settings that
 * this class fixes as constants, so those settings show in hashes and printed output without being
 * stored. The only mutable state is the attributes map and a separate cache map.
 */
package unnamed

class GBContext(
    val enabled: Boolean,
    var attributes: Map<String, Any?>,
    val forcedVariations: Map<String, Any?>,
    val trackingCallback: TrackingCallback
) {
  /**
   * These three fields are vals initialised to null, so they are null on every instance, yet
   * equals and hashCode still include them.
   */
  val stickyBucketAssignmentDocs: Map<String, Any?>? = null
  val stickyBucketIdentifierAttributes: List<String>? = null
  val savedGroups: LinkedHashMap<String, Any?>? = null

  /**
   * Left out of equals, hashCode and toString, so whatever the cache holds never affects equality
   * or hashing.
   */
  var cache: Map<String, Any?> = HashMap<String, Any?>()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GBContext) {
      return false
    }
    // Maps and lists compare structurally, but trackingCallback compares by identity, so two
    // contexts with equal maps and different callback objects are unequal.
    return enabled == other.enabled &&
        attributes == other.attributes &&
        forcedVariations == other.forcedVariations &&
        stickyBucketAssignmentDocs == other.stickyBucketAssignmentDocs &&
        stickyBucketIdentifierAttributes == other.stickyBucketIdentifierAttributes &&
        trackingCallback === other.trackingCallback &&
        savedGroups == other.savedGroups
  }

  override fun hashCode(): Int {
    // The fixed numbers are the contributions of the constant API key and encryption key.
    var result = enabled.hashCode() + 122256909
    result = result * 31 + 1788059956
    result = result * 31 + attributes.hashCode()
    result = result * 31 + forcedVariations.hashCode()
    result = result * 31 + (stickyBucketAssignmentDocs?.hashCode() ?: 0)
    result = result * 31 + (stickyBucketIdentifierAttributes?.hashCode() ?: 0)
    // stickyBucketService is always null.
    result *= 31
    // qaMode is always false.
    result = result * 31 + false.hashCode()
    result = result * 31 + trackingCallback.hashCode()
    // onFeatureUsage is always null.
    result *= 31
    // remoteEval and enableLogging are always false.
    result = result * 31 + false.hashCode()
    result = result * 31 + false.hashCode()
    result = result * 31 + (savedGroups?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The two keys and the fixed settings are written here as literals, so every setting appears
    // even though only some are fields.
    return "GBContext(apiKey=YOUR_API_KEY, enabled=$enabled" +
        ", encryptionKey=YOUR_ENCRYPTION_KEY, attributes=$attributes, forcedVariations=$forcedVariations" +
        ", stickyBucketAssignmentDocs=$stickyBucketAssignmentDocs, stickyBucketIdentifierAttributes=$stickyBucketIdentifierAttributes" +
        ", stickyBucketService=null, qaMode=false, trackingCallback=$trackingCallback" +
        ", onFeatureUsage=null, remoteEval=false, enableLogging=false, savedGroups=$savedGroups)"
  }
}
