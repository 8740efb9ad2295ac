// Stand-in for Firebase's component factories (renamed): the container a factory looks its dependencies up in, the factory, a factory kept under a name (traced when it runs), and a library's name and version as a component gives it.
package unnamed

/** The components a factory may ask for, by type. */
interface ComponentLookup {
    fun <T> get(type: Class<T>): T?
}

/** Makes a component from what [lookup] holds. */
fun interface ComponentCreator {
    fun create(lookup: ComponentLookup): Any?
}

/** A factory under [name] (the trace section its creation runs in). */
class NamedComponent(@JvmField val name: String, @JvmField val creator: ComponentCreator)

/** A library and its version, as the user-agent lists them. */
data class LibraryEntry(@JvmField val libraryName: String, @JvmField val version: String)
