// Stand-in for Coil's disk LRU cache under the merged code's names: the cache (its lock and file system) and an entry's files; DataHolder (editor kind) writes an entry's dirty files and completes the edit here.
package unnamed

import okio.FileSystem

/** A file of the cache. */
typealias CachePath = okio.Path

/** One cache entry: its committed files ([cleanFiles]), the files an edit writes ([dirtyFiles]) and the editor writing them. */
class LruEntry(@JvmField val key: String, directory: CachePath, valueCount: Int) {
    @JvmField
    val cleanFiles: ArrayList<CachePath> = ArrayList()

    @JvmField
    val dirtyFiles: ArrayList<CachePath> = ArrayList()

    @JvmField
    var currentEditor: Any? = null

    init {
        for (i in 0 until valueCount) {
            cleanFiles.add(directory.resolve("$key.$i"))
            dirtyFiles.add(directory.resolve("$key.$i.tmp"))
        }
    }
}

/** The cache's entries in [directory] on [fileSystem]; edits are completed under [lock]. */
class LruDiskCache(@JvmField val fileSystem: FileSystem, @JvmField val directory: CachePath, @JvmField val valueCount: Int) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    val entries: LinkedHashMap<String, LruEntry> = LinkedHashMap(0, 0.75f, true)

    companion object {
        /** Ends [editor]'s edit: on success the written dirty files replace the clean ones, otherwise they are deleted. */
        @JvmStatic
        fun completeEdit(cache: LruDiskCache, editor: Any, success: Boolean) {
            synchronized(cache.lock) {
                val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && cache.fileSystem.exists(dirty)) {
                        cache.fileSystem.atomicMove(dirty, entry.cleanFiles[i])
                    } else {
                        cache.fileSystem.delete(dirty, false)
                    }
                }
                entry.currentEditor = null
            }
        }
    }
}
