package unnamed

/**
 * Type of a source given by a URI, such as CustomUri.
 */
interface UriSource
