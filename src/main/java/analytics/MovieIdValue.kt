package analytics

/** A movie id as an analytics parameter. */
typealias MovieIdValue = unnamed.StringParam
