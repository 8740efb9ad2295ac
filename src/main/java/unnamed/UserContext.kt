package unnamed

/**
 * Equality compares only the two properties; hashCode still seeds with a constant false before
 * mixing them in.
 */
data class UserContext(
    val attributes: Map<String?, Any?>,
    val stickyBucketAssignmentDocs: Map<String?, Any?>?
) {
    // qaMode is always false, so it only shows up as a constant here
    override fun hashCode(): Int {
        var result = false.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + (stickyBucketAssignmentDocs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserContext(qaMode=false, attributes=$attributes, stickyBucketAssignmentDocs=$stickyBucketAssignmentDocs)"
    }
}
