package unnamed

import java.util.concurrent.CompletableFuture

/** The outcome of a call, completed by its callback. */
class ResponseFuture : CompletableFuture<Any?>()

/** The filter of a list that the remote API is asked for. */
class ListQuery(@JvmField val filter: Map<String, String>)

/** The request for the list matching query. */
class ListRequest(@JvmField val query: ListQuery?)

/** A request that carries two strings. */
class StringPairRequest(@JvmField val first: String, @JvmField val second: String)

/** A remote API answering requests. */
interface RemoteApi {
    suspend fun fetch(request: ListRequest): Any?

    suspend fun send(request: StringPairRequest): Any?
}

/** Gives the context a helper works in. */
interface ContextProvider {
    val context: android.content.Context
}
