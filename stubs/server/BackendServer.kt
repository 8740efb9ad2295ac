// Stand-in for the app's backend (the demand-* calls of DemandApi): a loopback HTTP server that answers from state kept in memory.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Starts the replacement backend on 127.0.0.1 with a port the system picks, and points the API
 * client's base URL at it through the system property [BASE_URL_PROPERTY].
 */
class BackendServer(val state: BackendState = BackendState(Catalog.load())) {
    private var http: HttpServer? = null

    @Volatile
    var baseUrl: String? = null
        private set

    @Synchronized
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/", BackendDispatcher(state))
        server.executor = Executors.newCachedThreadPool { task -> Thread(task, "backend-server").apply { isDaemon = true } }
        server.start()
        http = server
        val url = "http://127.0.0.1:${server.address.port}/v1/"
        baseUrl = url
        System.setProperty(BASE_URL_PROPERTY, url)
        return url
    }

    @Synchronized
    fun shutdown() {
        if (System.getProperty(BASE_URL_PROPERTY) == baseUrl) {
            System.clearProperty(BASE_URL_PROPERTY)
        }
        http?.stop(0)
        http = null
    }

    companion object {
        /** The setting that the API client reads for its base URL. */
        const val BASE_URL_PROPERTY = "api.base_url"

        private var shared: BackendServer? = null

        /** The one server of the running program, started on first use. */
        @JvmStatic
        @Synchronized
        fun startShared(): BackendServer {
            return shared ?: BackendServer().also {
                it.start()
                shared = it
            }
        }
    }
}
