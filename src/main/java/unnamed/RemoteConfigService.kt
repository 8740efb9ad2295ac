package unnamed

import kotlin.jvm.internal.Ref

/**
 * The app's event reporter (binding 0): each reported event is written as JSON by the mapper in
 * [mapper] (or as its text when the mapper has no serializer for it) and queued on the client.
 */
class RemoteConfigService(
    private val mapper: Ref.ObjectRef<Any?>,
    @JvmField val client: RemoteConfigClient,
    private val callbacks: LazyProvider<*>,
    private val logger: Logger3,
    private val cache: CacheHolder,
) : EventReporter {
    override fun report(event: Any) {
        val text = (mapper.element as? MapperBuilder)?.encode(event) ?: event.toString()
        client.enqueue(text)
    }
}
