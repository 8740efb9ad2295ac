package unnamed

import kotlinx.serialization.Serializable

/** The store whose coin packages are listed. */
@Serializable
data class StorePackagesRequest(val store: String)
