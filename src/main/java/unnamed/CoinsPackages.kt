package unnamed

/** The coin packages that the store offers, in the backend's order. */
data class CoinsPackages(val packages: List<CoinsPackage>)
