// Stand-in for Media3's data source factories (renamed): a factory makes a data source; the network factory
// makes an HTTP source and the context source wraps one for content/asset/file URIs.
package unnamed

import android.content.Context

/** What reads a media URI's bytes. */
interface DataSourceHandle

/** Makes data sources. */
interface DataSourceProvider {
    fun createDataSource(): DataSourceHandle
}

/** Network data sources; kind is the caller's tag. */
class NetworkSourceFactory(@JvmField val kind: Int) : DataSourceProvider {
    override fun createDataSource(): DataSourceHandle = NetworkSource()

    class NetworkSource : DataSourceHandle
}

/** A data source that reads local URIs with the context and hands the rest to the network source. */
class ContextDataSource(@JvmField val context: Context, @JvmField val base: DataSourceHandle) : DataSourceHandle
