package unnamed

// SuspendAction2's owner, which no other source file holds: a holder whose store loads its
// content (mode 0) and saves it (mode 1). The suspend lambda calls it through these interfaces.

/** A holder of a [store] that is loaded and saved. */
interface StoreOwner {
    val store: LoadSaveStore
}

/** A store with its [loader] and [saver]. */
interface LoadSaveStore {
    val loader: StoreLoader
    val saver: StoreSaver
}

/** Loads the store's content: its result, or COROUTINE_SUSPENDED. */
interface StoreLoader {
    fun load(continuation: Continuation2): Any?
}

/** Saves the store's content: Unit, or COROUTINE_SUSPENDED. */
interface StoreSaver {
    fun save(continuation: Continuation2): Any?
}
