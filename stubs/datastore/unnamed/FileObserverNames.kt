// Stand-in for datastore's multi-process file watching as SuspendDispatchLambda2 kind 10 sets it up: one FileObserver per directory (keyed by its canonical path), shared by the handlers watching files in it; a handler signals its producer when its file is moved into place.
package unnamed

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.ProducerScope

/** Watches one directory for files moved into it and tells each handler the file's name. */
class DirectoryObserver(path: String) : FileObserver(path, MOVED_TO) {
    @JvmField val handlers = CopyOnWriteArrayList<Function1<String?, Unit>>()

    override fun onEvent(event: Int, path: String?) {
        for (handler in handlers) handler.invoke(path)
    }

    companion object {
        @JvmField val lock = Any()
        @JvmField val instances = LinkedHashMap<String, DirectoryObserver>()
    }
}

/** Kind 13: sends Unit to the producer when the changed file's name is [file]'s. */
class FileChangeHandler(
    @JvmField val kind: Int,
    @JvmField val file: File,
    @JvmField val producer: ProducerScope<Any?>,
) : Function1<String?, Unit> {
    override fun invoke(name: String?) {
        when (kind) {
            13 -> if (name == file.name) producer.trySend(Unit)
            else -> throw IllegalStateException("No file change handler of kind $kind")
        }
    }
}

/** Kind 1: takes [handler] off the directory's observer; the observer stops and is dropped with its last handler. */
class ObserverSubscription(
    @JvmField val kind: Int,
    @JvmField val path: String,
    @JvmField val handler: Function1<String?, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            1 -> synchronized(DirectoryObserver.lock) {
                val observer = DirectoryObserver.instances[path] ?: return
                observer.handlers.remove(handler)
                if (observer.handlers.isEmpty()) {
                    DirectoryObserver.instances.remove(path)
                    observer.stopWatching()
                }
            }
            else -> throw IllegalStateException("No observer subscription of kind $kind")
        }
    }
}

/** Kind 23: ends the subscription when the producer closes. */
class SubscriptionCloser(@JvmField val subscription: ObserverSubscription, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        subscription.invoke()
    }
}
