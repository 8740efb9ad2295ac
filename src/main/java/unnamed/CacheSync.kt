package unnamed

import android.app.Application

/** The link cache's settings (binding 8), as the deep-link handling takes them. */
class CacheSync(
    @JvmField val application: Application,
    @JvmField val params: InitParams,
    @JvmField val context: FlexibleWrapper,
    @JvmField val logger: Logger3,
)
